/*
 * Forwards a header tap to the adapter listener's onRestore callback.
 */
package app.iap.adapter

class HeaderToggleAction(private val adapter: PurchaseOptionAdapter) : () -> Unit {
    override fun invoke() {
        adapter.listener.onRestore()
    }
}
