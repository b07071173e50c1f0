/*
 * Sealed family of RecyclerView holders, each built from one view binding whose root becomes the
 * item view and kept as a typed property so binding code can reach its views; only the placeholder
 * declares a view type constant.
 */
package zalrotix

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.AbstractTextSwitchBinding
import app.databinding.FertilizerItemBinding
import app.databinding.ImageTextPairBinding

sealed class DetailViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    class PlaceholderViewHolder(val binding: AbstractTextSwitchBinding) : DetailViewHolder(binding) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    class TipViewHolder(val binding: ImageTextPairBinding) : DetailViewHolder(binding)

    class TimelineViewHolder(val binding: FertilizerItemBinding) : DetailViewHolder(binding)
}
