package app.navigation.args

/**
 * Callback that forwards a possibly null message to presenter.listener.showMessage.
 */
class ShowMessageAction(val presenter: PlantCardAdapter) : (String?) -> Unit {
    override fun invoke(it: String?) {
        presenter.listener.showMessage(it)
    }
}
