/*
 * Tells the differ that two icon items are the same row when icon type and group match, and that
 * it is unchanged only when the items are equal.
 */
package zalrotix

import androidx.recyclerview.widget.DiffUtil

class CareItemDiffCallback : DiffUtil.ItemCallback<IconViewItem>() {
    override fun areContentsTheSame(oldItem: IconViewItem, newItem: IconViewItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: IconViewItem, newItem: IconViewItem): Boolean {
        return (oldItem.iconInfo.type == newItem.iconInfo.type &&
                oldItem.group == newItem.group)
    }
}
