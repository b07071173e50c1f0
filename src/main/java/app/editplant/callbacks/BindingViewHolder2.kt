/*
 * Sealed RecyclerView holder base that passes a view binding's root to ViewHolder; PlantViewHolder
 * keeps its CardHeaderBindingBase binding.
 */
package app.editplant.callbacks

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.CardHeaderBindingBase

sealed class BindingViewHolder2(holder: ViewBinding) :
    RecyclerView.ViewHolder(holder.root) {

    class PlantViewHolder(val binding: CardHeaderBindingBase) : BindingViewHolder2(binding) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
