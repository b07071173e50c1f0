package app.navigation.args

/**
 * Callback that forwards a no-argument call to presenter.listener.share().
 */
class OnShareRequested(val presenter: PlantCardAdapter) : () -> Unit {
    override fun invoke() {
        presenter.listener.share()
    }
}
