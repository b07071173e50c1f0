/*
 * Callbacks from the add-plant banner: confirm adding a scan's plant, or dismiss it.
 */
package addplant

interface AddPlantActions {
    fun onPlantAdded(scanId: String)

    fun onDismissed()
}
