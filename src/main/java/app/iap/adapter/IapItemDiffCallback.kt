/*
 * Tells DiffUtil that rows with equal id are the same item, which it then redraws only when equals
 * finds a change.
 */
package app.iap.adapter

import androidx.recyclerview.widget.DiffUtil

class IapItemDiffCallback : DiffUtil.ItemCallback<IapListItem>() {
    override fun areItemsTheSame(
        oldItem: IapListItem,
        newItem: IapListItem,
    ): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: IapListItem,
        newItem: IapListItem,
    ): Boolean = oldItem == newItem
}
