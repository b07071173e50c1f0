/*
 * Asks the adapter's listener to refresh the plant card when invoked.
 */
package app.plantcard

class RefreshLambda(private val viewModel: PlantCardAdapter) : () -> Unit {
    override fun invoke() {
        viewModel.listener.onRefresh()
    }
}
