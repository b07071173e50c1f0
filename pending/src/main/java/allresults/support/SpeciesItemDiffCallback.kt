package allresults.support

import androidx.recyclerview.widget.DiffUtil

/**
 * Items count as the same only when fully equal. Contents are compared by id alone.
 */
class SpeciesItemDiffCallback : DiffUtil.ItemCallback<ResultsViewItem>() {

    override fun areItemsTheSame(oldItem: ResultsViewItem, newItem: ResultsViewItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ResultsViewItem, newItem: ResultsViewItem): Boolean {
        return oldItem.id == newItem.id
    }
}
