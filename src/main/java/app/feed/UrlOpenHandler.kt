/*
 * Sends the given string to the adapter listener's onPostClick callback.
 */
package app.feed

class UrlOpenHandler(
    private val owner: FeedAdapter
) : Function1<String, Unit> {
    override fun invoke(url: String) {
        owner.listener.onPostClick(url)
    }
}
