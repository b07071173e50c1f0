/*
 * Sends the given post id to the adapter listener's onCommentClick.
 */
package app.feed

class PostIdDeleteHandler(
    private val owner: FeedAdapter
) : Function1<String, Unit> {
    override fun invoke(postId: String) {
        owner.listener.onCommentClick(postId)
    }
}
