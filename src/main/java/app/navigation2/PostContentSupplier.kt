/*
 * Each invoke builds a new attachment adapter wired to the comment row's actions listener.
 */
package app.navigation2

class PostContentSupplier(private val holder: FeedItemViewHolder.CommentViewHolder) : Function0<PostAttachmentAdapter> {
    override fun invoke() : PostAttachmentAdapter {
        return PostAttachmentAdapter(holder.commentActionsListener)
    }
}
