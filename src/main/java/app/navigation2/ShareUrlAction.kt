/*
 * Forwards a share URL to the adapter listener's onShareClick.
 */
package app.navigation2

class ShareUrlAction(private val adapter: PostFeedAdapter) : Function1<String, Unit> {
    override fun invoke(shareUrl: String) {
        adapter.listener.onShareClick(shareUrl)
    }
}
