package app.navigation.args

/**
 * Callback that forwards the entry point name, unchanged, to presenter.listener.openEntryPoint.
 */
class OpenEntryPointThreeAction(val presenter: PlantCardAdapter) : (String) -> Unit {
    override fun invoke(entryPoint: String) {
        presenter.listener.openEntryPoint(entryPoint)
    }
}
