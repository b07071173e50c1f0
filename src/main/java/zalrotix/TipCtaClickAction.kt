package zalrotix

import app.cyvato.GuideKind

class TipCtaClickAction(
    private val state: ZalroTixDetailsAdapter,
    private val item: ZalroTixItem,
) : Function0<Unit> {
    override fun invoke() {
        val dRef = state.listener
        // The cast fixes the item kind; any other item throws ClassCastException.
        item as ZalroTixItem.AskAnExpertItem
        // The ask-an-expert item carries no care page source, so this always resolves to the guide label.
        val string: String? = null
        val str = GuideKind.TIP.name
        val CareListAdapter = if (string == str) "tip_cta" else "guide_cta"
        // Only the event label is sent; plant id and title are null.
        dRef.onLinkClicked(null, CareListAdapter, null)
    }
}
