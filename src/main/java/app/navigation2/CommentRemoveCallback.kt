/*
 * Passes the given id to the adapter listener's onDeleteClick handler.
 */
package app.navigation2

class CommentRemoveCallback(private val presenter: PostFeedAdapter) : Function1<String, Unit> {
    override fun invoke(commentId: String) {
        presenter.listener.onDeleteClick(commentId)
    }
}
