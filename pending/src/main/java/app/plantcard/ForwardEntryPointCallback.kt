package app.plantcard

/**
 * Passes the entry point string to onEntryPoint unchanged.
 */
class ForwardEntryPointCallback(private val presenter: PlantCardAdapter) : (String) -> Unit {
    override fun invoke(entryPoint: String) {
        presenter.listener.onEntryPoint(entryPoint)
    }
}
