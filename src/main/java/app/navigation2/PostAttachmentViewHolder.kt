/*
 * Declares RecyclerView holders for post attachments, one per binding type: comment photo,
 * photo-only image and plant result. Each holder keeps its binding so an adapter can fill it.
 */
package app.navigation2

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.ImageBindingBase
import app.databinding.ImageOnlyBinding
import app.databinding.PlantResultBaseBinding

/**
 * Accepting any ViewBinding lets the base hand the binding's root view to RecyclerView.ViewHolder.
 */
abstract class PostAttachmentViewHolder(holder: ViewBinding) : RecyclerView.ViewHolder(holder.root) {
    class CommentPhotoViewHolder(
        val binding: ImageBindingBase
    ) : PostAttachmentViewHolder(binding) {
        companion object {
            const val viewType: Int = 0
        }
    }

    class PhotoViewHolder(
        val binding: ImageOnlyBinding
    ) : PostAttachmentViewHolder(binding) {
        companion object {
            const val viewType: Int = 0
        }
    }

    class PlantViewHolder(
        val binding: PlantResultBaseBinding
    ) : PostAttachmentViewHolder(binding) {
        companion object {
            const val viewType: Int = 0
        }
    }
}
