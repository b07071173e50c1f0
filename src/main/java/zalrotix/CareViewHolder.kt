/*
 * Declares the view holders for a care screen list, each wrapping one generated view binding and
 * handing its root view to RecyclerView.ViewHolder through the sealed base. Holders that declare
 * the binding as a val expose it for later binding; the spacer, divider and empty holders take it
 * only as a constructor parameter, so only the root view stays reachable.
 */
package zalrotix

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.ButtonBase
import app.databinding.EmptyBaseBinding
import app.databinding.InfoCardBinding
import app.databinding.PlantsCountBinding
import app.databinding.ProgressStatusBase
import app.databinding.ReadyToHelpBindingBase
import app.databinding.TextLabelBindingBase
import app.databinding.TitleBase
import app.databinding.WidgetBinding

sealed class CareViewHolder(binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * isEnabled is fixed when the holder is built; rebinding the same holder cannot change it.
     */
    class ToggleHolder(val binding: ProgressStatusBase, val isEnabled: Boolean) :
        CareViewHolder(binding) {
        companion object {
            const val viewType = 0
        }
    }

    class ActionHolder(val binding: PlantsCountBinding) : CareViewHolder(binding)

    class GuideHolder(val binding: TextLabelBindingBase) : CareViewHolder(binding)

    class TipHolder(val binding: TitleBase) : CareViewHolder(binding)

    class VideoHolder(val binding: ButtonBase) : CareViewHolder(binding)

    class ReminderHeaderHolder(
        val binding: InfoCardBinding,
        val labelRes: Int,
        val backgroundRes: Int
    ) : CareViewHolder(binding)

    class SpacerHolder(binding: WidgetBinding) : CareViewHolder(binding)

    class DividerHolder(binding: ReadyToHelpBindingBase) : CareViewHolder(binding)

    class EmptyHolder(binding: EmptyBaseBinding) : CareViewHolder(binding)
}
