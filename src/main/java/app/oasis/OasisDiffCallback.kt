/*
 * Tells AsyncListDiffer that rows with equal ids are the same item, and redraws them only when
 * equals reports a change.
 */
package app.oasis

import androidx.recyclerview.widget.DiffUtil

class OasisDiffCallback : DiffUtil.ItemCallback<OasisViewItem>() {
    override fun areItemsTheSame(oldItem: OasisViewItem, newItem: OasisViewItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: OasisViewItem, newItem: OasisViewItem): Boolean {
        return oldItem == newItem
    }

}
