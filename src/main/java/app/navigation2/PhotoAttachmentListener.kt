/*
 * Callbacks for taps on an attachment: a photo's position, or a link.
 */
package app.navigation2

interface PhotoAttachmentListener {
    fun onPhotoClick(click: Int)
    fun onUrlClick(shareUrl: String)
}
