/*
 * Forwards a post id to the adapter listener's onReportClick callback.
 */
package app.navigation2

class PostIdToggleHandler(val owner: PostFeedAdapter) : Function1<String, Unit> {
    override fun invoke(postId: String) {
        owner.listener.onReportClick(postId)
    }
}
