/*
 * Callback that forwards a no-argument call to presenter.listener.cancel().
 */
package app.navigation.args

class OnCancelRequested(val presenter: PlantCardAdapter) : () -> Unit {
    override fun invoke() {
        presenter.listener.cancel()
    }
}
