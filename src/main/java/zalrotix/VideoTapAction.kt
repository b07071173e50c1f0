package zalrotix

import android.view.View
import app.cyvato.GuideKind

class VideoTapAction(
    private val holder: FertilizerViewHolder.FertilizerToggleHolder,
    private val item: ZalroTixItem.HeaderItem,
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        val dRef = holder.listener
        val headerItem = item
        val videoUrl = headerItem.headerVideoUrl
        val str = headerItem.carePageSource
        val str2 = GuideKind.TIP.name
        val CareListAdapter = if (str == str2) "tip_video" else "guide_video"
        // Sends the header video URL to onVideoClicked; VideoClickAction sends the plant id to
        // onLinkClicked instead.
        dRef.onVideoClicked(videoUrl, CareListAdapter, headerItem.tipTitle)
    }
}
