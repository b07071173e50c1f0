/*
 * Tells the AsyncListDiffer which rows match by id and, through equals, whether a matched row must
 * be rebound.
 */
package app.care

import androidx.recyclerview.widget.DiffUtil

/**
 * DiffCallback for the [ManageCareFragment] [RecyclerView].
 */
class ManageCareDiffCallback: DiffUtil.ItemCallback<ManageCareItem>() {

    override fun areItemsTheSame(oldItem: ManageCareItem, newItem: ManageCareItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ManageCareItem, newItem: ManageCareItem): Boolean {
        return oldItem == newItem
    }

}
