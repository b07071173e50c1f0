/*
 * Tells the AsyncListDiffer that popup items with equal keys are the same row, and to redraw that
 * row only when the item is no longer equal.
 */
package greg.io.care_app_android.ui.plantvision

import androidx.recyclerview.widget.DiffUtil

internal class PopupItemDiffCallback : DiffUtil.ItemCallback<PopupListItem>() {
    override fun areContentsTheSame(
        oldItem: PopupListItem,
        newItem: PopupListItem
    ): Boolean = oldItem == newItem

    override fun areItemsTheSame(
        oldItem: PopupListItem,
        newItem: PopupListItem
    ): Boolean = oldItem.key == newItem.key
}
