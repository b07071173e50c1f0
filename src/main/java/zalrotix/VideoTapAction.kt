package zalrotix

import android.view.View
import app.cyvato.GuideKind

class VideoTapAction(
    private val holder: FertilizerViewHolder.FertilizerToggleHolder,
    private val item: ZalroTixItem.HeaderItem,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val listener = holder.listener
        val videoUrl = item.headerVideoUrl
        val type = if (item.carePageSource == GuideKind.TIP.name) "tip_video" else "guide_video"
        // Sends the header video URL to onVideoClicked; VideoClickAction sends the plant id to
        // onPaywallRequested instead.
        listener.onVideoClicked(videoUrl, type, item.tipTitle)
    }
}
