/*
 * Passes the id to the adapter listener's onDeleteClick, the same handler CommentRemoveCallback
 * calls.
 */
package app.navigation2

class CommentReportCallback(private val presenter: PostFeedAdapter) : Function1<String, Unit> {
    override fun invoke(commentId: String) {
        presenter.listener.onDeleteClick(commentId)
    }
}
