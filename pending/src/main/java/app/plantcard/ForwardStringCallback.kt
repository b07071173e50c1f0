package app.plantcard

/**
 * Passes the submitted text, null included, to onTextSubmitted.
 */
class ForwardStringCallback(private val presenter: PlantCardAdapter) : (String?) -> Unit {
    override fun invoke(string: String?) {
        presenter.listener.onTextSubmitted(string)
    }
}
