/*
 * A RecyclerView holder built from any view binding's root. Its nested holder keeps an
 * InfoRowBinding and declares view type 0.
 */
package app.editprofile

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.InfoRowBinding

abstract class BaseViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    class ViewBindingHolder(val binding: InfoRowBinding) : BaseViewHolder(binding) {
        companion object {
            @JvmField
            val viewType = 0
        }
    }
}
