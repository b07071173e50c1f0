/*
 * Tells the list differ that two rows are the same entry when their ids match, and that a row
 * needs no rebind only when the two items are equal.
 */
package app.community.feed

import androidx.recyclerview.widget.DiffUtil
import app.community.compose.ViewItem2

class MemberItemCallback : DiffUtil.ItemCallback<ViewItem2>() {
    override fun areItemsTheSame(oldItem: ViewItem2, newItem: ViewItem2): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ViewItem2, newItem: ViewItem2): Boolean {
        return oldItem == newItem
    }
}
