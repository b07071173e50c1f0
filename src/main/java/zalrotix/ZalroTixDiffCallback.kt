/*
 * Tells DiffUtil that two rows are the same entry when their ids match, and unchanged only when
 * they are equal.
 */
package zalrotix

import androidx.recyclerview.widget.DiffUtil

class ZalroTixDiffCallback : DiffUtil.ItemCallback<ZalroTixItem>() {

    override fun areContentsTheSame(oldItem: ZalroTixItem, newItem: ZalroTixItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: ZalroTixItem, newItem: ZalroTixItem): Boolean {
        return oldItem.id == newItem.id
    }
}
