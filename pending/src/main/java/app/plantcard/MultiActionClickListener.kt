/*
 * Handles a click by checking the runtime type of target and casting data to the item type that
 * goes with it. For comment and post rows, it hides the row's text, shows a progress indicator and
 * passes the row's id to one of the two callbacks, chosen by likesByUser. For a health details
 * card, it first passes the CTA type name to the first callback. It then either passes the plant
 * id to the second callback or runs data as a no-argument function.
 */
package app.plantcard

import android.view.View

class MultiActionClickListener constructor(
    private val target: Any,
    private val data: Any,
    private val onUnlikeClick: (String?) -> Unit,
    private val onLikeClick: (String?) -> Unit
) :
    View.OnClickListener {
    override fun onClick(view : View) {
        when (target) {
            is FeedItemViewHolder.CommentViewHolder -> {
                val viewData = data as PostViewItem.CommentViewItem
                target.binding.emptyText.visibility = View.INVISIBLE
                target.binding.loadingBar.visibility = View.VISIBLE

                // Only 1 picks unlike and only 0 picks like; any other value calls neither
                // callback, though the spinner is already visible.
                when (viewData.likesByUser) {
                    1 -> onUnlikeClick(viewData.commentId)
                    0 -> onLikeClick(viewData.commentId)
                    else -> {}
                }
            }
            is FeedItemViewHolder.PostContentViewHolder -> {
                val viewData = data as PostViewItem.PostContentViewItem
                target.binding.subtitleText.visibility = View.INVISIBLE
                target.binding.progressBar.visibility = View.VISIBLE
                when (viewData.likesByUser) {
                    1 -> onUnlikeClick(viewData.postId)
                    0 -> onLikeClick(viewData.postId)
                    else -> {}
                }
            }
            is PlantCardViewItem.HealthDetailsCard -> {
                // In this branch, data must be a no-argument function, not a view item.
                val viewData = data as () -> Unit
                onUnlikeClick(target.ctaType?.name)
                // Matching is done on ordinals, so a null ctaType matches no branch, and other CTA
                // types get only the name report above.
                when (target.ctaType?.ordinal) {
                    CtaType.RATE_ON_ANDROID.ordinal -> onLikeClick(target.plantId.toString())
                    CtaType.SUBMIT_QUESTION.ordinal -> viewData.invoke()
                }
            }
        }
    }
}
