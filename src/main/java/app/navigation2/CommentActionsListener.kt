/*
 * Sends photo taps in a comment row's attachments to the shared photos action, along with that
 * row's comments list.
 */
package app.navigation2

class CommentActionsListener(
    private val photosChangedAction: PhotosChangedAction,
    private val holder: FeedItemViewHolder.CommentViewHolder,
) : PhotoAttachmentListener {
    override fun onPhotoClick(i: Int) {
        photosChangedAction(i, holder.comments)
    }

    /**
     * URL taps in comment rows are ignored.
     */
    override fun onUrlClick(plantId: String) {}
}
