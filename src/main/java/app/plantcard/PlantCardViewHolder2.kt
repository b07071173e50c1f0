/*
 * Gives each kind of plant card row its own view holder type under one sealed parent, so a when
 * over the holders can be exhaustive. The parent passes the binding's root view to
 * RecyclerView.ViewHolder. Subclasses that declare a val binding keep it for later data binding,
 * while HeaderViewHolder, SummaryViewHolder and ImageViewHolder do not keep theirs.
 */
package app.plantcard

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.AvatarRowBinding
import app.databinding.DateBindingBase
import app.databinding.DateBubbleBaseBinding
import app.databinding.DateBubbleBinding
import app.databinding.DateBubbleBindingBase
import app.databinding.EmptyFrameBinding
import app.databinding.PlaceholderBinding
import app.databinding.TextRowBinding

sealed class PlantCardViewHolder2(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    class HeaderViewHolder(binding: PlaceholderBinding) : PlantCardViewHolder2(binding)
    class SummaryViewHolder(binding: EmptyFrameBinding) : PlantCardViewHolder2(binding)
    class ReminderViewHolder(val binding: AvatarRowBinding) : PlantCardViewHolder2(binding)
    class FertilizerViewHolder(val binding: TextRowBinding) : PlantCardViewHolder2(binding)

    class ImageViewHolder(binding: DateBindingBase) : PlantCardViewHolder2(binding)
    class PhotoViewHolder(val binding: DateBubbleBinding) : PlantCardViewHolder2(binding) {
        /**
         * PhotoViewHolder is the only holder here that declares a viewType constant, and its value
         * is 0.
         */
        companion object { const val viewType: Int = 0 }
    }

    class CareViewHolder(val binding: DateBubbleBaseBinding) : PlantCardViewHolder2(binding)
    class NoteViewHolder(val binding: DateBubbleBaseBinding) : PlantCardViewHolder2(binding)
    class HistoryViewHolder(val binding: DateBubbleBindingBase) : PlantCardViewHolder2(binding)
}
