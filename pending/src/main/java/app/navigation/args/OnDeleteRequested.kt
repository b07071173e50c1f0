package app.navigation.args

/**
 * Callback that forwards a no-argument call to presenter.listener.delete().
 */
class OnDeleteRequested(val presenter: PlantCardAdapter) : () -> Unit {
    override fun invoke() {
        presenter.listener.delete()
    }
}
