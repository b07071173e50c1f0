/*
 * Forwards a comment id to the adapter listener's onEditClick callback.
 */
package app.navigation2

class CommentIdHandler(val owner: PostFeedAdapter) : Function1<String, Unit> {
    override fun invoke(commentId: String) {
        owner.listener.onEditClick(commentId)
    }
}
