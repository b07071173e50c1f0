/*
 * Forwards a comment id to the adapter listener's onMentionClick callback.
 */
package app.navigation2

class CommentIdToggleHandler(val owner: PostFeedAdapter) : Function1<String, Unit> {
    override fun invoke(commentId: String) {
        owner.listener.onMentionClick(commentId)
    }
}
