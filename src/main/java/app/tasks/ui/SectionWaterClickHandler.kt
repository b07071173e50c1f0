/*
 * Same forwarding as PlantWaterClickHandler: plant id to onWaterClicked.
 */
package app.tasks.ui

class SectionWaterClickHandler(
    private val owner: TasksAdapter,
) : Function1<Int, Unit> {
    override fun invoke(plantId: Int) {
        owner.listener.onWaterClicked(plantId)
    }
}
