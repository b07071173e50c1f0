package app.navigation.args

/**
 * Callback that forwards a no-argument call to presenter.listener.close().
 */
class OnTrackRequested(val presenter: PlantCardAdapter) : () -> Unit {
    override fun invoke() {
        presenter.listener.close()
    }
}
