package app.oasis

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.ContainerBinding
import app.databinding.FollowingViewItemBinding
import app.util.applyDefaultAvatar
import coil.load
import greg.io.care_app_android.R

/** Holders of the friends list: a user row, or the empty-list row. */
sealed class FriendsViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    class FriendViewHolder(val binding: FollowingViewItemBinding) : FriendsViewHolder(binding) {
        /** The action button unfollows a followed user and follows any other; the row opens the user's page. */
        fun bind(item: FriendViewItem.Friend, onRemoveFriend: (String) -> Unit, onOpenFriend: (String) -> Unit, onOpenLink: (String) -> Unit) {
            binding.nameText.text = item.name
            binding.avatar.binding.primaryIcon.load(item.avatarUrl) { applyDefaultAvatar() }
            binding.actionButton.setText(if (item.isFollowing) R.string.unfollow else R.string.follow)
            binding.actionButton.setOnClickListener { if (item.isFollowing) onRemoveFriend(item.id) else onOpenFriend(item.id) }
            binding.root.setOnClickListener { onOpenLink(item.shareUrl) }
        }
    }

    class NoFriendsViewHolder(val binding: ContainerBinding) : FriendsViewHolder(binding)
}
