/*
 * Forwards a tapped option's SKU to the adapter listener's onSelect.
 */
package app.iap.adapter

class OptionSelectAction(private val adapter: PurchaseOptionAdapter) : (String) -> Unit {
    override fun invoke(sku: String) {
        adapter.listener.onSelect(sku)
    }
}
