package app.editplant.callbacks

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares [EditPlantViewItem] entries: items by their key, contents by equality.
 */
class OptionItemDiffCallback : DiffUtil.ItemCallback<EditPlantViewItem>() {
    /**
     * Rows with the same key count as the same row, so a changed value updates in place instead of
     * moving.
     */
    override fun areItemsTheSame(oldItem: EditPlantViewItem, newItem: EditPlantViewItem): Boolean =
        oldItem.key == newItem.key

    override fun areContentsTheSame(oldItem: EditPlantViewItem, newItem: EditPlantViewItem): Boolean =
        oldItem == newItem
}
