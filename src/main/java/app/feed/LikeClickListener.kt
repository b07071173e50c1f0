/*
 * Debounces taps on a post's like control to one per second, using a time kept in a mutable
 * IntRef. It then optimistically updates the count text and icon from the captured liked flag and
 * calls the unlike or like callback with the post id.
 */
package app.feed

import android.os.SystemClock
import android.view.View
import greg.io.care_app_android.R
import kotlin.jvm.internal.Ref

class LikeClickListener(
    @JvmField val lastClickTime: Ref.IntRef,
    @JvmField val liked: Boolean,
    @JvmField val holder: RoundedImageViewHolder.PostViewHolder,
    @JvmField val item: FeedItem.Post,
    @JvmField val onUnlikeClick: Function1<String, Unit>,
    @JvmField val onLikeClick: Function1<String, Unit>
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Ignore clicks within a second of the previous one.
        if (SystemClock.elapsedRealtime() - lastClickTime.element.toLong() < 1000) return
        lastClickTime.element = SystemClock.elapsedRealtime().toInt()

        val item = item
        val holder = holder
        val liked = liked

        // The shown count comes from item.likeCount, not from the current text. With likeCount 5,
        // unliking shows 4 and liking shows 6, and repeated taps on the same listener show the
        // same number.
        if (liked) {
            holder.binding.handleView.text = (item.likeCount - 1).toString()
            holder.binding.handleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like, 0, 0, 0)
            onUnlikeClick(item.id)
        } else {
            holder.binding.handleView.text = (item.likeCount + 1).toString()
            holder.binding.handleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_liked, 0, 0, 0)
            onLikeClick(item.id)
        }
    }
}
