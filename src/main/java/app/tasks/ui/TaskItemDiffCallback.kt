/*
 * Lets AsyncListDiffer match task rows by id. A row counts as unchanged only when the items are
 * equal and, for plant rows, their isSwiped values also match.
 */
package app.tasks.ui

import androidx.recyclerview.widget.DiffUtil
import zalrotix.CareViewItem as TaskViewItem

class TaskItemDiffCallback : DiffUtil.ItemCallback<TaskViewItem>() {
    override fun areItemsTheSame(
        oldItem: TaskViewItem,
        newItem: TaskViewItem,
    ): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: TaskViewItem,
        newItem: TaskViewItem,
    ): Boolean =
        oldItem == newItem && if (oldItem is TaskViewItem.PlantViewItem && newItem is TaskViewItem.PlantViewItem) {
            oldItem.isSwiped == newItem.isSwiped
        } else {
            true
        }
}
