/*
 * Requests the paywall with no plant id, labelled "tip_question" or "guide_question" by the item's
 * source.
 */
package zalrotix

import app.cyvato.GuideKind

class TipQuestionClickAction(
    private val adapter: ZalroTixDetailsAdapter,
    private val item: ZalroTixItem,
) : () -> Unit {
    override fun invoke() {
        item as ZalroTixItem.QuestionItem
        adapter.listener.onPaywallRequested(null, if(item.carePageSource == GuideKind.TIP.name)
            "tip_question" else "guide_question", item.carePageTitle
        )
    }
}
