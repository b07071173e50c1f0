package app.navigation.args

/**
 * Callback that forwards a no-argument call to presenter.listener.confirm().
 */
class OnConfirmRequested(val presenter: PlantCardAdapter) : () -> Unit {
    override fun invoke() {
        presenter.listener.confirm()
    }
}
