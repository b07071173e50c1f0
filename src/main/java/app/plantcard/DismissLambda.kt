/*
 * Asks the adapter's listener to close the tips dialog when invoked.
 */
package app.plantcard

class DismissLambda(private val viewModel: PlantCardAdapter) : () -> Unit {
    override fun invoke() {
        viewModel.listener.closeTipsDialog()
    }
}
