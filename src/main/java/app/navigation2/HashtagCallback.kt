package app.navigation2

class HashtagCallback(private val presenter: PostFeedAdapter) : Function1<String, Unit> {
    /**
     * Forwards the hashtag string unchanged to the listener's onHashtagClick handler.
     */
    override fun invoke(hashtagItem: String) {
        presenter.listener.onHashtagClick(hashtagItem)
    }
}
