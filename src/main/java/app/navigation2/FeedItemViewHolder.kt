/*
 * Defines the three row holders of the post feed list: a comment row, the post content row and a
 * row for posts with no comments. The comment and post holders each build their attachment
 * listener with a reference to themselves. That listener reads the holder's list at the moment of
 * a tap.
 */
package app.navigation2

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.PostDetailBinding
import app.databinding.ProfileBindingBase2
import app.databinding.TextBinding

sealed class FeedItemViewHolder(
    binding: ViewBinding,
) : RecyclerView.ViewHolder(binding.root) {

    class CommentViewHolder(
        val binding: ProfileBindingBase2,
        photosChangedAction: PhotosChangedAction,
    ) : FeedItemViewHolder(binding) {

        /**
         * Whoever binds this row fills this list. Each photo tap passes the list as it stands
         * then.
         */
        val comments = mutableListOf<String>()
        /**
         * Built with this during construction. The listener only stores the reference, so the
         * unfinished holder is not read yet.
         */
        val commentActionsListener = CommentActionsListener(
            photosChangedAction,
            this
        )
    }

    class PostContentViewHolder(
        val binding: PostDetailBinding,
        photosSelectedAction: PhotosSelectedAction,
        shareUrlAction: ShareUrlAction,
    ) : FeedItemViewHolder(binding) {

        /**
         * Passed with each photo tap, like the comment row's list.
         */
        val items = mutableListOf<String>()
        val listener = PostContentActionsListener(
            photosSelectedAction,
            holder = this,
            shareUrlAction
        )

        /**
         * Lazy, so the attachment adapter is created on first read. The holder then reuses that
         * one instance.
         */
        val lazyHolder = lazy {
            PostAttachmentAdapter(listener)
        }
    }

    class NoCommentsViewHolder(
        val binding: TextBinding,
    ) : FeedItemViewHolder(binding)
}
