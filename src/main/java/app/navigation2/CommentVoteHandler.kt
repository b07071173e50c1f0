/*
 * Function object that forwards a comment vote to the adapter's listener.
 */
package app.navigation2

class CommentVoteHandler(private val owner: PostFeedAdapter) : (Boolean, String) -> Unit {
    override fun invoke(isUpvote: Boolean, commentId: String) {
        owner.listener.onLikeChanged(commentId, isUpvote)
    }
}
