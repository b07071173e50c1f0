/*
 * Sends a post id and a nullable second string to the adapter listener's onLinkClick.
 */
package app.feed

class PostPairHandler(
    private val owner: FeedAdapter
) : Function2<String, String?, Unit> {
    override fun invoke(postId: String, comment: String?) {
        owner.listener.onLinkClick(postId, comment)
    }
}
