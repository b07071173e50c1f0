package allresults.support

import androidx.recyclerview.widget.DiffUtil

/**
 * Items are the same item by id; their contents are the same when fully equal.
 */
class SpeciesItemDiffCallback : DiffUtil.ItemCallback<ResultsViewItem>() {

    override fun areItemsTheSame(oldItem: ResultsViewItem, newItem: ResultsViewItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ResultsViewItem, newItem: ResultsViewItem): Boolean {
        return oldItem == newItem
    }
}
