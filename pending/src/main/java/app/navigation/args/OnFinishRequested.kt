package app.navigation.args

/**
 * Callback that forwards a no-argument call to presenter.listener.finish().
 */
class OnFinishRequested(val presenter: PlantCardAdapter) : () -> Unit {
    override fun invoke() {
        presenter.listener.finish()
    }
}
