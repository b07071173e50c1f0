/*
 * Tells DiffUtil how post rows changed. Rows match by id. Contents are compared field by field for
 * post content and comment items, and by equality for anything else. A change in likesByUser
 * yields a payload.
 */
package app.navigation2

import androidx.recyclerview.widget.DiffUtil

class PostDiffCallback : DiffUtil.ItemCallback<PostViewItem>() {
    override fun areContentsTheSame(oldItem: PostViewItem, newItem: PostViewItem): Boolean {
        if (oldItem is PostViewItem.PostContentViewItem && newItem is PostViewItem.PostContentViewItem) {
            return oldItem.id == newItem.id
                    && oldItem.likesByUser == newItem.likesByUser
                    && oldItem.likeCount == newItem.likeCount
                    && oldItem.title == newItem.title
                    && oldItem.body == newItem.body
        }

        // Reached for any pair that is not two post content items, so a mixed or non-comment pair
        // falls back to equals.
        if (oldItem !is PostViewItem.CommentViewItem || newItem !is PostViewItem.CommentViewItem) {
            return oldItem == newItem
        }

        return oldItem.id == newItem.id
                && oldItem.likesByUser == newItem.likesByUser
                && oldItem.likeCount == newItem.likeCount
                && oldItem.comment == newItem.comment
                && oldItem.photos == newItem.photos
                && oldItem.isPinned == newItem.isPinned
                && oldItem.postHasPinnedComment == newItem.postHasPinnedComment
    }

    override fun areItemsTheSame(oldItem: PostViewItem, newItem: PostViewItem): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Returns true whenever likesByUser differs between two post content items or two comment
     * items, e.g. a comment flipping from false to true. Any other change returns null, so the
     * whole row is rebound.
     */
    override fun getChangePayload(oldItem: PostViewItem, newItem: PostViewItem): Any? {
        if ((oldItem is PostViewItem.PostContentViewItem && newItem is PostViewItem.PostContentViewItem)) {
            if (oldItem.likesByUser != newItem.likesByUser) {
                return true
            }
        }
        return if ((oldItem !is PostViewItem.CommentViewItem || newItem !is PostViewItem.CommentViewItem) || oldItem.likesByUser == newItem.likesByUser) {
            null
        } else {
            true
        }
    }
}
