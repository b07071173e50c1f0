package app.navigation.args

/**
 * Callback that forwards a no-argument call to presenter.listener.commit().
 */
class OnRefreshRequested(val presenter: PlantCardAdapter) : () -> Unit {
    override fun invoke() {
        presenter.listener.commit()
    }
}
