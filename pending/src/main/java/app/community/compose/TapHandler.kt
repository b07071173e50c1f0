/*
 * Handles a card click by branching on kind and casting callback, target and source to that
 * branch's types. Kind 0 passes the member's id to the follow callback and swaps the follow button
 * for the following one. Other kinds call the pager callback and advance the tips pager.
 */
package app.community.compose

import android.view.View
import app.plantcard.CareViewHolder
import app.plantcard.PlantCardItem2

class TapHandler(
    val callback: Any,
    val target: Any,
    val source: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onMemberFollowClick = callback as ((String) -> Unit)
                val memberViewItem = target as ViewItem2.MemberViewItem
                val viewHolder = source as ViewHolder.CardViewHolder
                onMemberFollowClick.invoke(memberViewItem.id)
                viewHolder.binding.followButton.visibility = View.GONE
                viewHolder.binding.followingButton.visibility = View.VISIBLE
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val onNextPager = callback as (() -> Unit)
                val viewHolder = target as CareViewHolder.TipsPagerViewHolder
                val tipsCard = source as PlantCardItem2.TipsCard
                val totalCount = CareViewHolder.TipsPagerViewHolder.VIEW_TYPE
                onNextPager.invoke()
                // Example: on index 2 of three tips, nextPage is 3, which equals total, so the
                // pager goes back to 0; null tips give total 0, which nextPage never matches.
                val nextPage = viewHolder.binding.tipsPager.currentItem + 1
                val total = tipsCard.tips?.size ?: 0
                // Wrap around to the first tip after the last one
                if (nextPage == total) {
                    viewHolder.binding.tipsPager.currentItem = 0
                } else {
                    viewHolder.binding.tipsPager.currentItem = nextPage
                }
            }
        }
    }
}
