/*
 * Sends a clicked hashtag string to the owning adapter listener's onHashtagClick.
 */
package app.feed

class HashtagItemHandler(
    private val owner: FeedAdapter
) : Function1<String, Unit> {
    override fun invoke(hashtagItem: String) {
        owner.listener.onHashtagClick(hashtagItem)
    }
}
