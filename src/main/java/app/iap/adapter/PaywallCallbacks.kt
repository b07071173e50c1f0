/*
 * Declares the seven no-result callbacks a paywall screen reports; only onSelect carries data, an
 * item id.
 */
package app.iap.adapter

public interface PaywallCallbacks {
    public fun onClose(): Unit

    public fun onRestore(): Unit

    public fun onSelect(id: String): Unit

    public fun onPurchase(): Unit

    public fun onRetry(): Unit

    public fun onStart(): Unit

    public fun onStop(): Unit
}
