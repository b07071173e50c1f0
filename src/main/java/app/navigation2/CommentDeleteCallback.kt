/*
 * Passes the given id to the adapter listener's onMentionClick handler.
 */
package app.navigation2

class CommentDeleteCallback(private val presenter: PostFeedAdapter) : Function1<String, Unit> {
    override fun invoke(commentId: String) {
        presenter.listener.onMentionClick(commentId)
    }
}
