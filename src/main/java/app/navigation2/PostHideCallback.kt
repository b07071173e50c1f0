/*
 * Passes the given id to the adapter listener's onReportClick handler.
 */
package app.navigation2

class PostHideCallback(private val presenter: PostFeedAdapter) : Function1<String, Unit> {
    override fun invoke(postId: String) {
        presenter.listener.onReportClick(postId)
    }
}
