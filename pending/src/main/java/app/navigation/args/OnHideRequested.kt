package app.navigation.args

/**
 * Callback that forwards a no-argument call to presenter.listener.hide().
 */
class OnHideRequested(val presenter: PlantCardAdapter) : () -> Unit {
    override fun invoke() {
        presenter.listener.hide()
    }
}
