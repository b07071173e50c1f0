/*
 * Tells AsyncListDiffer that species rows are the same item when their ids match, and unchanged
 * when they compare equal.
 */
package app.editplant.callbacks

import androidx.recyclerview.widget.DiffUtil

class SpeciesDiffCallback : DiffUtil.ItemCallback<SpeciesViewItem>() {

    override fun areItemsTheSame(oldItem: SpeciesViewItem, newItem: SpeciesViewItem) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: SpeciesViewItem, newItem: SpeciesViewItem) =
        oldItem == newItem
}
