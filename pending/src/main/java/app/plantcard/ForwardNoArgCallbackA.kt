/*
 * Adapts a no-argument call into the adapter listener's onCtaClick call.
 */
package app.plantcard

class ForwardNoArgCallbackA(val presenter: PlantCardAdapter) : () -> Unit {
    override fun invoke() {
        presenter.listener.onCtaClick()
    }
}
