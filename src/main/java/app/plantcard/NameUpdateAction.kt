package app.plantcard

class NameUpdateAction(
    val state: PlantCardViewItem,
    val coordinator: PlantCardAdapter,
) : () -> Unit {
    /**
     * state must be a TimelineCard. A null plantName opens nothing.
     */
    override fun invoke() {
        (state as PlantCardViewItem.TimelineCard).plantName?.let {
            coordinator.listener.openMessageFlow(it)
        }
    }
}
