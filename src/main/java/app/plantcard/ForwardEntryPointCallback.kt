package app.plantcard

/**
 * Passes the entry point string to openGuideUrl unchanged.
 */
class ForwardEntryPointCallback(private val presenter: PlantCardAdapter) : (String) -> Unit {
    override fun invoke(entryPoint: String) {
        presenter.listener.openGuideUrl(entryPoint)
    }
}
