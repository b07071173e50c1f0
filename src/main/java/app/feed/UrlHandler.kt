/*
 * Sends the given string to the adapter listener's onShareClick callback.
 */
package app.feed

class UrlHandler(
    private val owner: FeedAdapter
) : Function1<String, Unit> {
    override fun invoke(url: String) {
        owner.listener.onShareClick(url)
    }
}
