/*
 * No-argument callback that asks the adapter listener to show its empty state.
 */
package app.plantcard

class ReloadPresenterAction(val coordinator: PlantCardAdapter) : () -> Unit {
    override fun invoke() {
        coordinator.listener.showEmptyState()
    }
}
