/*
 * Adapts a plant id click into the adapter listener's onFertilizeClicked.
 */
package app.tasks.ui

class PlantFertilizeClickHandler(
    private val owner: TasksAdapter,
) : Function1<Int, Unit> {
    override fun invoke(plantId: Int) {
        owner.listener.onFertilizeClicked(plantId)
    }
}
