/*
 * Builds a paywall request from a header item's plant id and tip title; the clicked View it
 * receives is not used.
 */
package zalrotix

import android.view.View
import app.cyvato.GuideKind

class VideoClickAction(
    private val holder: FertilizerViewHolder.FertilizerToggleHolder,
    private val item: ZalroTixItem.HeaderItem,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val listener = holder.listener
        val id = item.plantId.toString()
        val tipTitle = item.tipTitle
        // A carePageSource equal to "TIP" yields "tip_video"; any other value, including null,
        // yields "guide_video".
        val type = if (item.carePageSource == GuideKind.TIP.name) "tip_video" else "guide_video"
        listener.onPaywallRequested(id, type, tipTitle)
    }
}
