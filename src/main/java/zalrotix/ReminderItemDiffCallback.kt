/*
 * Diffs care list items by id for identity and by equals for contents, so an edited item is
 * rebound in place.
 */
package zalrotix

import androidx.recyclerview.widget.DiffUtil

class ReminderItemDiffCallback : DiffUtil.ItemCallback<CareListItem>() {
    override fun areContentsTheSame(oldItem: CareListItem, newItem: CareListItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: CareListItem, newItem: CareListItem): Boolean {
        return oldItem.id == newItem.id
    }
}
