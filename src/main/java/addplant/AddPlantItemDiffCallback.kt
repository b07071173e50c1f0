/*
 * Rows count as the same item when their keys are equal, and need rebinding unless they are fully
 * equal.
 */
package addplant

import androidx.recyclerview.widget.DiffUtil

class AddPlantItemDiffCallback : DiffUtil.ItemCallback<ConfirmationItem>() {

    override fun areItemsTheSame(
        oldItem: ConfirmationItem,
        newItem: ConfirmationItem
    ): Boolean {
        return oldItem.key == newItem.key
    }

    override fun areContentsTheSame(
        oldItem: ConfirmationItem,
        newItem: ConfirmationItem
    ): Boolean {
        return oldItem == newItem
    }
}
