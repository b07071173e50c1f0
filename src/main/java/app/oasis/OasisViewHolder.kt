/*
 * Base RecyclerView holder built from a view binding's root view. The nested plant and friend
 * holders keep their typed binding so the adapter can fill it.
 */
package app.oasis

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.ButtonBase
import app.databinding.PlantImageBinding3

abstract class OasisViewHolder(
    binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root) {
    class PlantViewHolder(val binding: PlantImageBinding3) : OasisViewHolder(binding) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    class FriendViewHolder(val binding: ButtonBase) : OasisViewHolder(binding) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
