/*
 * Passes the given URL to the adapter listener's onProfileClick callback.
 */
package app.navigation2

class OpenUrlHandler(private val owner: PostFeedAdapter) : (String) -> Unit {
    override fun invoke(url: String) = owner.listener.onProfileClick(url)
}
