/*
 * Callback taking an Int that calls the adapter listener's navigateBack, whatever the value.
 */
package app.plantcard

class ReloadOnIntAction(val coordinator: PlantCardAdapter) : (Int) -> Unit {
    override fun invoke(value: Int) {
        coordinator.listener.navigateBack()
    }
}
