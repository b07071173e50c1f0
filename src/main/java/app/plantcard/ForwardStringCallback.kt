package app.plantcard

/**
 * Passes the submitted text, null included, to onMessageCenterClick.
 */
class ForwardStringCallback(private val presenter: PlantCardAdapter) : (String?) -> Unit {
    override fun invoke(string: String?) {
        presenter.listener.onMessageCenterClick(string)
    }
}
