/*
 * Sends a post content row's attachment taps on: photo taps go with the holder's items list to the
 * selected-photos action, and URL taps go to the share action.
 */
package app.navigation2

class PostContentActionsListener(
    private val photosSelectedAction: PhotosSelectedAction,
    private val holder: FeedItemViewHolder.PostContentViewHolder,
    private val shareUrlAction: ShareUrlAction,
) : PhotoAttachmentListener {
    override fun onPhotoClick(i: Int) {
        photosSelectedAction(i, holder.items)
    }

    override fun onUrlClick(shareUrl: String) {
        shareUrlAction(shareUrl)
    }
}
