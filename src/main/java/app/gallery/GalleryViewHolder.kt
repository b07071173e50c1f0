/*
 * Sealed set of RecyclerView holders, one per layout binding (single image, empty frame, dual
 * image). Each passes its binding's root as the item view, and the placeholder holder keeps no
 * binding reference.
 */
package app.gallery

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.DualImageBinding
import app.databinding.EmptyFrameBinding
import app.databinding.ImageBinding

sealed class GalleryViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
    class MediaViewHolder(val binding: ImageBinding) : GalleryViewHolder(binding)
    class PlaceholderViewHolder(binding: EmptyFrameBinding) : GalleryViewHolder(binding)
    class ItemBindingViewHolder(val binding: DualImageBinding) : GalleryViewHolder(binding)
}
