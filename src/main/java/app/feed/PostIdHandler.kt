/*
 * Sends the given id to the adapter listener's onUserClick callback.
 */
package app.feed

class PostIdHandler(
    private val owner: FeedAdapter
) : Function1<String, Unit> {
    override fun invoke(postId: String) {
        owner.listener.onUserClick(postId)
    }
}
