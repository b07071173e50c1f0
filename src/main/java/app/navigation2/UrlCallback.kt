/*
 * Passes the given url to the adapter listener's onProfileClick handler.
 */
package app.navigation2

class UrlCallback(private val presenter: PostFeedAdapter) : Function1<String, Unit> {
    override fun invoke(url: String) {
        presenter.listener.onProfileClick(url)
    }
}
