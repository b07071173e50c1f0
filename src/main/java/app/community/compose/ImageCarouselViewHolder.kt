/*
 * Wraps the carousel binding in a holder whose item view is the binding's root; the single subtype
 * declares view type 0.
 */
package app.community.compose

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageButtonBinding
import androidx.viewbinding.ViewBinding

sealed class ImageCarouselViewHolder(viewBinding: ViewBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    class ImageViewHolder(val binding: ImageButtonBinding) : ImageCarouselViewHolder(binding) {
        companion object {
            const val viewType = 0
        }
    }
}
