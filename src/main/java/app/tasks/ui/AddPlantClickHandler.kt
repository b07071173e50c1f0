/*
 * Forwards a no-argument click to the adapter listener's onAddPlantClicked.
 */
package app.tasks.ui

class AddPlantClickHandler(
    private val owner: TasksAdapter,
) : Function0<Unit> {
    override fun invoke() {
        owner.listener.onAddPlantClicked()
    }
}
