/*
 * Tells the differ that two items are the same row when their ids match, and unchanged only when
 * they are equal.
 */
package app.oasis

import androidx.recyclerview.widget.DiffUtil

class FriendDiffCallback : DiffUtil.ItemCallback<FriendViewItem>() {
    override fun areItemsTheSame(oldItem: FriendViewItem, newItem: FriendViewItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: FriendViewItem, newItem: FriendViewItem): Boolean {
        return oldItem == newItem
    }
}
