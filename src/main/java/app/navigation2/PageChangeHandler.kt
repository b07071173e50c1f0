/*
 * Wraps the host listener's onPhotoClick as an (Int) -> Unit callback that passes the position
 * through.
 */
package app.navigation2

class PageChangeHandler(private val host: PostAttachmentAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        host.listener.onPhotoClick(position)
    }
}
