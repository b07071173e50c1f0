/*
 * Passes each share URL unchanged to the host listener's onUrlClick as a (String) -> Unit
 * callback.
 */
package app.navigation2

class ShareUrlHandler(private val host: PostAttachmentAdapter) : (String) -> Unit {
    override fun invoke(shareUrl: String) {
        host.listener.onUrlClick(shareUrl)
    }

}
