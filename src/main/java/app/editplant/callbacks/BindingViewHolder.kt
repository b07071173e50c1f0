/*
 * Gives RecyclerView holders that keep their view binding and use its root as the item view; the
 * header holder declares its view type as 0.
 */
package app.editplant.callbacks

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.ActionRowBase
import app.databinding.ItemRowBinding

abstract class BindingViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    class EditPlantViewHolder(val binding: ItemRowBinding) : BindingViewHolder(binding)
    class HeaderViewHolder(val binding: ActionRowBase) : BindingViewHolder(binding) {
        companion object {
            val VIEW_TYPE = 0
        }
    }
}
