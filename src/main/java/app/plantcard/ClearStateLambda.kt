/*
 * Wraps a call that clears the adapter listener's selection as a no-argument function.
 */
package app.plantcard

class ClearStateLambda(private val host: PlantCardAdapter) : () -> Unit {
    override fun invoke() {
        host.listener.clearSelection()
    }
}
