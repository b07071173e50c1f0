/*
 * Passes the given id to the adapter listener's onCommentClick handler.
 */
package app.navigation2

class PostDeleteCallback(private val presenter: PostFeedAdapter) : Function1<String, Unit> {
    override fun invoke(postId: String) {
        presenter.listener.onCommentClick(postId)
    }
}
