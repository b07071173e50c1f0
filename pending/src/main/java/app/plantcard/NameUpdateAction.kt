package app.plantcard

class NameUpdateAction(
    val state: PlantCardItem2,
    val coordinator: PlantCardAdapter,
) : () -> Unit {
    /**
     * state must be a TimelineCard. A null plantName shows no toast.
     */
    override fun invoke() {
        (state as PlantCardItem2.TimelineCard).plantName?.let {
            coordinator.listener.showToast(it)
        }
    }
}
