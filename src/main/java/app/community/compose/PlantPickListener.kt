package app.community.compose

/**
 * Listener associated with a dialog/bottom sheet opened through [BottomSheetDialogFragment] showing the list of plants.
 *
 * Consumers must implement a method to be called when the plant has been selected.  This allows
 * consumers to control what to do when the plant is selected.
 */
interface PlantPickListener {
    /**
     * Called with the tapped plant item from that item's click listener.
     */
    fun onPlantSelected(item: ViewItem2.PlantViewItem)
}
