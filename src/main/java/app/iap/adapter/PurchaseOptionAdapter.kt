/*
 * Shows paywall purchase options in a RecyclerView as header rows and option rows. Callers assign
 * data, and AsyncListDiffer compares it with the current list through PurchaseOptionDiffCallback
 * before rows update. Each row's view type is its item type's ordinal, which onCreateViewHolder
 * maps back to a binding-backed holder. Binding fills text, prices and icons from the item. Taps
 * go out through listener: HeaderToggleAction handles the header chevron and OptionSelectAction
 * handles an option's radio button.
 */
package app.iap.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.iap.PurchaseOptionViewItemType
import billing.PurchaseType
import purchase.PurchaseTypeFormatter
import java.util.Currency

class PurchaseOptionAdapter(listener: PaywallCallbacks) : RecyclerView.Adapter<ItemViewHolder2>() {
    /**
     * Passing this lets the differ send its insert, move and change notifications straight to this
     * adapter.
     */
    private val differ: AsyncListDiffer<PurchaseOptionItem> = AsyncListDiffer(this, PurchaseOptionDiffCallback())
    /**
     * Public so the action classes can reach the callbacks.
     */
    val listener: PaywallCallbacks = listener

    /**
     * Assigning a list diffs it on a background thread, and reads return the previous list until
     * the result is applied.
     */
    var data: List<PurchaseOptionItem>
        get() = differ.currentList
        set(value) = differ.submitList(value)

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * onCreateViewHolder indexes PurchaseOptionViewItemType.values() with this ordinal, so both
     * enums must keep the same order.
     */
    override fun getItemViewType(position: Int): Int = differ.currentList[position].type.ordinal

    override fun onBindViewHolder(holder: ItemViewHolder2, position: Int) {
        val item: PurchaseOptionItem = differ.currentList[position]
        // The holder kind follows the item's view type, and the casts below throw if an item's
        // type and class disagree.
        if (holder is ItemViewHolder2.PlainViewHolder) {
            val header = item as PurchaseOptionItem.HeaderItem
            val onToggle = HeaderToggleAction(this)
            val binding = holder.binding
            if (header.showChevron) {
                binding.icon.visibility = View.VISIBLE
            } else {
                binding.icon.visibility = View.GONE
            }
            val root = binding.root
            // A null header text falls back to the R.string.empty resource.
            binding.textView.text = header.text ?: root.resources.getString(R.string.empty)
            // The chevron points down while collapsed and up while expanded.
            val drawable = if (!header.expanded) {
                ContextCompat.getDrawable(root.context, R.drawable.ic_chevron_down)
            } else {
                ContextCompat.getDrawable(root.context, R.drawable.ic_chevron_up)
            }
            binding.icon.setImageDrawable(drawable)
            binding.icon.visibility = if (header.showChevron) View.VISIBLE else View.GONE
            // The tap goes to listener.onRestore and flips nothing locally, so the arrow changes
            // only when a rebound item has a different expanded value.
            binding.icon.setOnClickListener { onToggle() }
        } else if (holder is ItemViewHolder2.PurchaseOptionViewHolder) {
            val option = item as PurchaseOptionItem.OptionItem
            // Header rows are counted too, so only the final row of the whole list has no
            // separator.
            val isLast = position == differ.currentList.size - 1
            val onSelect = OptionSelectAction(this)
            val binding = holder.binding
            val resources = binding.root.context.resources
            val purchaseType = option.purchaseType
            val price = binding.subtitleText
            val title = binding.valueText
            val description = binding.detailText
            when (purchaseType) {
                PurchaseType.ANNUAL -> {
                    // Yearly price is shown as its monthly share
                    val monthlyMicros = option.priceAmountMicros.toFloat() / 12.0
                    title.text = PurchaseTypeFormatter.format(purchaseType)
                    description.text = option.selectionHighlightTitle
                    // The symbol comes from the ISO currency code. The amount is turned to text,
                    // its commas are swapped for dots, and it is parsed back before two-decimal
                    // formatting.
                    price.text = resources.getString(
                        R.string.price_per_month,
                        "${Currency.getInstance(option.currencyCode)?.symbol}${String.format("%.2f", (monthlyMicros.toFloat() / 1E6).toString().replace(',', '.').toFloat())}"
                    )
                }
                PurchaseType.MONTHLY -> {
                    title.text = PurchaseTypeFormatter.format(purchaseType)
                    description.text = option.selectionHighlightTitle
                    // Same formatting as ANNUAL but with the full price, so 9,990,000 micros shows
                    // as 9.99.
                    price.text = resources.getString(
                        R.string.price_per_month,
                        "${Currency.getInstance(option.currencyCode)?.symbol}${String.format("%.2f", (option.priceAmountMicros.toFloat() / 1E6).toString().replace(',', '.').toFloat())}"
                    )
                }
                PurchaseType.LIFETIME -> {
                    title.text = PurchaseTypeFormatter.format(purchaseType)
                    description.text = option.selectionHighlightTitle
                    // The preformatted store price string is shown unchanged.
                    price.text = option.price
                }
                else -> description.visibility = View.GONE
            }
            val originalPrice = binding.titleText
            // Set for every option type, with strike-through added below.
            originalPrice.text = option.oldPrice
            // Adds strike-through while keeping the other paint flags on this view.
            originalPrice.paintFlags = originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            val radioButton = binding.selectRadio
            // The check state and description visibility are redrawn from selected on each bind,
            // so recycled holders drop the previous row's state.
            radioButton.isChecked = option.selected
            description.visibility = if (option.selected) View.VISIBLE else View.GONE
            // The check mark comes from option.selected, so it moves only when a new list marks
            // another option selected.
            radioButton.setOnClickListener { onSelect(option.sku) }
            // The last option has no divider below it
            if (isLast) {
                binding.separator.visibility = View.GONE
            } else {
                binding.separator.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder2 {
        val inflater = LayoutInflater.from(parent.context)
        // Reverses getItemViewType, and an ordinal outside the enum throws.
        val itemType = PurchaseOptionViewItemType.values()[viewType]
        return when (itemType) {
            // attachToParent is false because RecyclerView adds the row view itself.
            PurchaseOptionViewItemType.HEADER -> ItemViewHolder2.PlainViewHolder(DataBindingUtil.inflate(inflater, itemType.layoutId, parent, false))
            PurchaseOptionViewItemType.OPTION -> ItemViewHolder2.PurchaseOptionViewHolder(DataBindingUtil.inflate(inflater, itemType.layoutId, parent, false))
        }
    }
}
