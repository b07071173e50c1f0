package app.navigation.args

/**
 * Callback that forwards a no-argument call to presenter.listener.reset().
 */
class OnResetRequested(val presenter: PlantCardAdapter) : () -> Unit {
    override fun invoke() {
        presenter.listener.reset()
    }
}
