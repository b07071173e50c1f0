package app.navigation.args

/**
 * Callback that forwards a no-argument call to presenter.listener.showDetails().
 */
class OnShowDetailsRequested(val presenter: PlantCardAdapter) : () -> Unit {
    override fun invoke() {
        presenter.listener.showDetails()
    }
}
