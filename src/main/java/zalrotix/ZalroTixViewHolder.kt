package zalrotix

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.HeaderRowBindingBase
import app.databinding.PlantBinding
import app.databinding.ProfileHeaderBinding
import app.databinding.QuestionCardBase
import app.databinding.SingleTextBinding
import app.databinding.TextOnlyBinding

/**
 * Each holder keeps a typed binding, so the adapter binds views without casting; the binding root
 * becomes the item view.
 */
sealed class ZalroTixViewHolder(binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    class ContentHolder(val binding: HeaderRowBindingBase) : ZalroTixViewHolder(binding) {
        companion object {
            const val viewType = 0
        }
    }

    /**
     * Holds the listener so VideoClickAction and VideoTapAction, built from this holder, can reach
     * it.
     */
    class HeaderHolder(
        val binding: ProfileHeaderBinding,
        val listener: ZalroTixListener,
    ) : ZalroTixViewHolder(binding) {
        companion object {
            const val viewType = 0
        }
    }

    class SectionHolder(val binding: SingleTextBinding) : ZalroTixViewHolder(binding)

    class AnswerHolder(val binding: TextOnlyBinding) : ZalroTixViewHolder(binding)

    class QuestionHolder(val binding: QuestionCardBase) : ZalroTixViewHolder(binding)

    class AskExpertHolder(val binding: PlantBinding) : ZalroTixViewHolder(binding)
}
