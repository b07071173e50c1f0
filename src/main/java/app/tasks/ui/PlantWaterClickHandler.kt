/*
 * Adapts a plant id click into the adapter listener's onWaterClicked.
 */
package app.tasks.ui

class PlantWaterClickHandler(
    private val owner: TasksAdapter,
) : Function1<Int, Unit> {
    override fun invoke(plantId: Int) {
        owner.listener.onWaterClicked(plantId)
    }
}
