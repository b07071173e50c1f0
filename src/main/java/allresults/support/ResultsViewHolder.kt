/*
 * Defines the closed set of list row holders, each wrapping a generated view binding and handing
 * its root view to RecyclerView.ViewHolder. Because the class is sealed, a when over a holder can
 * cover every subtype without an else.
 */
package allresults.support

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.BaseBinding
import app.databinding.PlantImageBaseBinding
import app.databinding.ScanResultBinding
import app.databinding.TextBindingBase

sealed class ResultsViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    class SearchViewHolder(
        val binding: PlantImageBaseBinding
    ) : ResultsViewHolder(binding) {
        companion object {
            const val viewType: Int = 0
        }
    }

    class HeaderViewHolder(val binding: TextBindingBase) : ResultsViewHolder(binding)

    /**
     * The binding is not kept as a property, so this holder cannot reach its views after
     * construction.
     */
    class EmptySearchViewHolder(binding: BaseBinding) : ResultsViewHolder(binding)

    class ResultViewHolder(
        val binding: ScanResultBinding
    ) : ResultsViewHolder(binding) {
        companion object {
            const val viewType: Int = 0
        }
    }
}
