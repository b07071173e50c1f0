package app.navigation.args

/**
 * Callback that forwards a no-argument call to presenter.listener.start().
 */
class OnStartRequested(val presenter: PlantCardAdapter) : () -> Unit {
    override fun invoke() {
        presenter.listener.start()
    }
}
