/*
 * Reports a tapped link to the adapter listener with the item's title and a label, "tip_question"
 * for TIP sources and "guide_question" otherwise.
 */
package zalrotix

import app.cyvato.GuideKind

class LinkClickAction(
    private val adapter: ZalroTixDetailsAdapter,
    private val item: ZalroTixItem,
) : (String) -> Unit {
    override fun invoke(link: String) {
        // Throws ClassCastException unless the item is a ContentItem.
        item as ZalroTixItem.ContentItem
        adapter.listener.onContentClicked(link, if(item.carePageSource == GuideKind.TIP.name)
            "tip_question" else "guide_question", item.carePageTitle
        )
    }
}
