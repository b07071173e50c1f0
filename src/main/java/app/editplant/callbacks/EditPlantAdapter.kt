/*
 * Shows the edit-plant options list, keeping its rows in an AsyncListDiffer whose current list
 * backs the count, view types and binding. Each row's view type is the ordinal of its
 * EditPlantOptionsViewType, which onCreateViewHolder maps back to the enum to inflate that type's
 * layout and pick the holder class. onBindViewHolder then casts the item to the class that matches
 * the holder. Option rows get colors, an icon and a click handler that passes the row's key,
 * dialog title and option value to the listener.
 */
package app.editplant.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionRowBase
import app.databinding.ItemRowBinding
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.editplant.EditPlantFragment
import greg.io.care_app_android.ui.editplant.EditPlantOptionsViewType

/**
 * [RecyclerView.Adapter] that renders rows of the edit plant options list,
 * delegating row taps to [listener].
 */
class EditPlantAdapter(
    private val listener: EditPlantFragment.OptionPickerListener
) : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * Rows should be replaced through differ.submitList so OptionItemDiffCallback can work out the
     * changes; getItemCount and binding read differ.currentList.
     */
    val differ = AsyncListDiffer(this, OptionItemDiffCallback())

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * The enum ordinal is the view type, and onCreateViewHolder turns it back into the enum with
     * values()[viewType], so both sides stay in step as long as both use the ordinal.
     */
    override fun getItemViewType(position: Int): Int =
        differ.currentList[position].viewType.ordinal

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = differ.currentList[position]
        when (holder) {
            is BindingViewHolder.EditPlantViewHolder -> {
                // The cast assumes every SECTION_LABEL row holds a SectionViewItem; any other item
                // throws ClassCastException.
                holder.binding.item = item as EditPlantViewItem.SectionViewItem
            }
            is BindingViewHolder.HeaderViewHolder -> {
                val optionItem = item as EditPlantViewItem.OptionValueViewItem
                // A null dialog title or option value is sent to the listener as an empty string.
                val onClick: (String) -> Unit = { id ->
                    listener.onOptionPicked(
                        id,
                        optionItem.dialogTitle.orEmpty(),
                        optionItem.optionValue.orEmpty()
                    )
                }
                val binding = holder.binding
                val ctx = binding.root.context
                binding.viewState = optionItem
                binding.secondaryText.text = optionItem.currentValue
                // Values that are still unset are highlighted
                val untouched = optionItem.currentValue == ctx.resources.getString(R.string.not_set)
                // For example, a currentValue equal to the not_set string gives cornflower on both
                // texts, and anything else gives gray_2; both branches set a color because a
                // recycled view would otherwise keep the previous row's color.
                val textColor = if (untouched) ContextCompat.getColor(ctx, R.color.cornflower)
                                else ContextCompat.getColor(ctx, R.color.gray_2)
                binding.secondaryText.setTextColor(textColor)
                binding.primaryText.setTextColor(textColor)
                binding.iconView.setImageResource(optionItem.optionIcon)
                // The listener is set again on every bind so a recycled row reports the key of the
                // item it now shows.
                binding.root.setOnClickListener { onClick(optionItem.key) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The when below covers both enum constants, so each view type gets a holder.
        val vt = EditPlantOptionsViewType.values()[viewType]
        return when (vt) {
            EditPlantOptionsViewType.SECTION_LABEL -> {
                val binding = DataBindingUtil.inflate<ItemRowBinding>(
                    inflater, vt.layoutId, parent, false
                )
                BindingViewHolder.EditPlantViewHolder(binding)
            }
            EditPlantOptionsViewType.OPTION_VALUE -> {
                val binding = DataBindingUtil.inflate<ActionRowBase>(
                    inflater, vt.layoutId, parent, false
                )
                BindingViewHolder.HeaderViewHolder(binding)
            }
        }
    }
}
