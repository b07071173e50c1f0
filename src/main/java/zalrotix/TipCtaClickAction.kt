package zalrotix

import app.cyvato.GuideKind

class TipCtaClickAction(
    private val adapter: ZalroTixDetailsAdapter,
    private val item: ZalroTixItem,
) : Function0<Unit> {
    override fun invoke() {
        val listener = adapter.listener
        // The cast fixes the item kind; any other item throws ClassCastException.
        item as ZalroTixItem.AskAnExpertItem
        // The ask-an-expert item carries no care page source, so this always resolves to the guide label.
        val carePageSource: String? = null
        val type = if (carePageSource == GuideKind.TIP.name) "tip_cta" else "guide_cta"
        // Only the event label is sent; plant id and title are null.
        listener.onPaywallRequested(null, type, null)
    }
}
