package zalrotix

import android.view.View
import app.cyvato.GuideKind

class VideoClickAction(
    private val holder: FertilizerViewHolder.FertilizerToggleHolder,
    private val item: ZalroTixItem.HeaderItem,
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        val dRef = holder.listener
        val headerItem = item
        val id = headerItem.plantId.toString()
        val tipTitle = headerItem.tipTitle
        val str = headerItem.carePageSource
        val str2 = GuideKind.TIP.name
        // The label is tip_video only when carePageSource equals the TIP name; a null or other
        // source gives guide_video.
        val CareListAdapter = if (str == str2) "tip_video" else "guide_video"
        dRef.onLinkClicked(id, CareListAdapter, tipTitle)
    }
}
