package app.navigation.args

/**
 * Callback that forwards a no-argument call to presenter.listener.navigateBack().
 */
class OnNavigateBackRequested(val presenter: PlantCardAdapter) : () -> Unit {
    override fun invoke() {
        presenter.listener.navigateBack()
    }
}
