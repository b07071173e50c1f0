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
import greg.io.care_app_android.ui.iap.SuperGregFragmentCallbacks
import purchase.PurchaseType
import purchase.PurchaseTypeFormatter
import java.util.Currency

/**
 * Shows header and option rows from one list. AsyncListDiffer applies updates, so counts, view
 * types and binds all read differ.currentList and never a separate copy.
 */
class PurchaseOptionAdapter(listener: SuperGregFragmentCallbacks) : RecyclerView.Adapter<ItemViewHolder2>() {
    private val differ: AsyncListDiffer<PurchaseOptionItem> = AsyncListDiffer(this, PurchaseOptionDiffCallback())
    val listener: PaywallCallbacks = listener

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * The ordinal is turned back into a PurchaseOptionViewItemType in onCreateViewHolder, so each
     * item type's order must match that enum.
     */
    override fun getItemViewType(position: Int): Int = differ.currentList[position].type.ordinal

    override fun onBindViewHolder(holder: ItemViewHolder2, position: Int) {
        val item: PurchaseOptionItem = differ.currentList[position]
        if (holder is ItemViewHolder2.PlainViewHolder) {
            // Header rows always get a PlainViewHolder; an item of another type here throws
            // ClassCastException.
            val header = item as PurchaseOptionItem.HeaderItem
            val onToggle = HeaderToggleAction(this)
            val binding = holder.binding
            if (header.isExpandable) {
                binding.chevron.visibility = View.VISIBLE
            } else {
                binding.chevron.visibility = View.GONE
            }
            val root = binding.root
            binding.title.text = header.title ?: root.resources.getString(R.string.empty)
            val drawable = if (header.isCollapsed) {
                ContextCompat.getDrawable(root.context, R.drawable.ic_chevron_down)
            } else {
                ContextCompat.getDrawable(root.context, R.drawable.ic_chevron_up)
            }
            binding.chevron.setImageDrawable(drawable)
            binding.chevron.visibility = if (header.isExpandable) View.VISIBLE else View.GONE
            binding.chevron.setOnClickListener { onToggle() }
        } else if (holder is ItemViewHolder2.PurchaseOptionViewHolder) {
            val option = item as PurchaseOptionItem.OptionItem
            val isLast = position == differ.currentList.size - 1
            val onSelect = OptionSelectAction(this)
            val binding = holder.binding
            val resources = binding.root.context.resources
            val purchaseType = option.purchaseType
            val price = binding.price
            val title = binding.title
            val description = binding.description
            when (purchaseType) {
                PurchaseType.YEARLY -> {
                    // Yearly price is shown as its monthly share
                    val monthlyMicros = option.priceAmountMicros.toFloat() / 12.0
                    title.text = PurchaseTypeFormatter.format(purchaseType)
                    description.text = option.description
                    price.text = resources.getString(
                        R.string.price_per_month,
                        "${Currency.getInstance(option.currencyCode)?.symbol}${String.format("%.2f", (monthlyMicros.toFloat() / 1E6).toString().replace(',', '.').toFloat())}"
                    )
                }
                PurchaseType.MONTHLY -> {
                    title.text = PurchaseTypeFormatter.format(purchaseType)
                    description.text = option.description
                    price.text = resources.getString(
                        R.string.price_per_month,
                        "${Currency.getInstance(option.currencyCode)?.symbol}${String.format("%.2f", (option.priceAmountMicros.toFloat() / 1E6).toString().replace(',', '.').toFloat())}"
                    )
                }
                PurchaseType.LIFETIME -> {
                    title.text = PurchaseTypeFormatter.format(purchaseType)
                    description.text = option.description
                    // Lifetime shows the store's formatted price as it is, with no per-month
                    // wording.
                    price.text = option.formattedPrice
                }
                else -> description.visibility = View.GONE
            }
            val originalPrice = binding.originalPrice
            originalPrice.text = option.originalPrice
            // Assigning replaces all other paint flags on this view with strike-through alone.
            originalPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            val radioButton = binding.radioButton
            radioButton.isChecked = option.isSelected
            // Only the selected option shows its description.
            description.visibility = if (option.isSelected) View.VISIBLE else View.GONE
            // The check mark comes from option.isSelected, so it moves only when a new list marks
            // another option selected.
            radioButton.setOnClickListener { onSelect(option.sku) }
            // The last option has no divider below it
            if (isLast) {
                binding.divider.visibility = View.GONE
            } else {
                binding.divider.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder2 {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is an ordinal from getItemViewType; a value outside the enum throws
        // ArrayIndexOutOfBoundsException.
        val itemType = PurchaseOptionViewItemType.values()[viewType]
        return when (itemType) {
            PurchaseOptionViewItemType.HEADER -> ItemViewHolder2.PlainViewHolder(DataBindingUtil.inflate(inflater, itemType.layoutId, parent, false))
            PurchaseOptionViewItemType.OPTION -> ItemViewHolder2.PurchaseOptionViewHolder(DataBindingUtil.inflate(inflater, itemType.layoutId, parent, false))
        }
    }
}
