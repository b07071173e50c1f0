/*
 * Defines the sealed set of RecyclerView holders for the community lists, each built from a view
 * binding whose root becomes the item view.
 */
package app.community.compose

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.ImageTextBinding
import app.databinding.PlainDataBinding
import app.databinding.ProfileFollowBinding

sealed class ViewHolder(binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {
    class EmptyViewHolder(binding: PlainDataBinding) :
        ViewHolder(binding)

    /**
     * Keeps its binding public so click handling can toggle the follow and following buttons.
     */
    class CardViewHolder(val binding: ProfileFollowBinding) :
        ViewHolder(binding) {
        companion object {
            const val viewType: Int = 0
        }
    }

    class GridItemViewHolder(val binding: ImageTextBinding) :
        ViewHolder(binding) {
        companion object {
            const val viewType: Int = 0
        }
    }
}
