/*
 * Handles a click on a comment's like button. It hides the empty text, shows the loading bar, then
 * calls either the unlike or the like callback with the comment id.
 */
package app.navigation2

import android.view.View

class LikeClickListener(
    private val holder: FeedItemViewHolder.CommentViewHolder,
    private val liked: Boolean,
    private val onUnlikeClick: (String) -> Unit,
    private val commentId: String,
    private val onLikeClick: (String) -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.binding.emptyText.visibility = View.INVISIBLE
        holder.binding.loadingBar.visibility = View.VISIBLE
        // liked is fixed when the listener is built, so the branch taken never changes for this
        // instance.
        if (liked) {
            onUnlikeClick(commentId)
        } else {
            onLikeClick(commentId)
        }
    }
}
