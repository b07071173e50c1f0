/*
 * Forwards a tapped hashtag to the adapter listener's onHashtagClick.
 */
package app.navigation2

class HashtagClickAction(private val adapter: PostFeedAdapter) : Function1<String, Unit> {
    override fun invoke(hashtagItem: String) {
        adapter.listener.onHashtagClick(hashtagItem)
    }
}
