/*
 * Declares the fertilizer reminder list's view holders, each storing its generated binding and
 * passing the binding's root to RecyclerView.ViewHolder through the sealed base.
 */
package zalrotix

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.HeaderRowBindingBase
import app.databinding.PlantBinding
import app.databinding.ProfileHeaderBinding
import app.databinding.QuestionCardBase
import app.databinding.SingleTextBinding
import app.databinding.TextOnlyBinding

sealed class FertilizerViewHolder(binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    class VerbiageHolder(val binding: HeaderRowBindingBase) : FertilizerViewHolder(binding) {
        companion object {
            const val viewType = 0
        }
    }

    /**
     * Keeps the ZalroTixListener so that click actions built from this holder, such as
     * VideoClickAction, can reach it through holder.listener.
     */
    class FertilizerToggleHolder(
        val binding: ProfileHeaderBinding,
        val listener: ZalroTixListener,
    ) : FertilizerViewHolder(binding) {
        companion object {
            const val viewType = 0
        }
    }

    class TipCardHolder(val binding: SingleTextBinding) : FertilizerViewHolder(binding)

    class ManageHolder(val binding: TextOnlyBinding) : FertilizerViewHolder(binding)

    class ReminderStatusHolder(val binding: QuestionCardBase) : FertilizerViewHolder(binding)

    class PlantHolder(val binding: PlantBinding) : FertilizerViewHolder(binding)
}
