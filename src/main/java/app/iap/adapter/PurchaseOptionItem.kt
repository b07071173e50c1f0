/*
 * Models purchase option rows: a header row and option rows, each carrying an id and a view type.
 * Items order by comparing ids as strings. equals, hashCode and toString are written once in the
 * sealed base and marked final, so neither data subclass gets generated ones. equals checks fields
 * per subclass, and items of different subclasses are never equal.
 */
package app.iap.adapter

import greg.io.care_app_android.ui.iap.PurchaseOptionViewItemType
import billing.PurchaseType
import billing.TrialPeriod

sealed class PurchaseOptionItem(
    open val id: String,
    val type: PurchaseOptionViewItemType,
) : Comparable<PurchaseOptionItem> {
    /**
     * A header's id is the HEADER constant's name, so ordering sets it among options by plain
     * string order: "A1" sorts before "HEADER", which sorts before "a1".
     */
    override fun compareTo(other: PurchaseOptionItem): Int = id.compareTo(other.id)

    /**
     * Every header gets the same id, so two headers are told apart only by equals and never by id
     * or ordering.
     */
    data class HeaderItem(
        val expanded: Boolean,
        val text: String?,
        val showChevron: Boolean = false,
    ) : PurchaseOptionItem(
            PurchaseOptionViewItemType.HEADER.name,
            PurchaseOptionViewItemType.HEADER,
        )

    data class OptionItem(
        val itemId: String,
        val sku: String,
        val title: String,
        val price: String,
        val selected: Boolean,
        val purchaseType: PurchaseType?,
        val currencyCode: String,
        val priceAmountMicros: Long,
        val trialPeriod: TrialPeriod?,
        val selectionHighlightTitle: String?,
        val oldPrice: String?,
    ) : PurchaseOptionItem(
            itemId,
            PurchaseOptionViewItemType.OPTION,
        ) {
        // Makes id return itemId, the same value passed up to the base constructor.
        override val id: String
            get() = itemId
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Each branch returns false at the first mismatch and reaches true only when all its
        // fields match; for OptionItem, itemId is its id, so no separate id check is needed.
        when (this) {
            is HeaderItem -> {
                if (other !is HeaderItem) return false
                if (id != other.id) return false
                if (expanded != other.expanded) return false
                if (text != other.text) return false
                if (showChevron != other.showChevron) return false
            }
            is OptionItem -> {
                if (other !is OptionItem) return false
                if (itemId != other.itemId) return false
                if (sku != other.sku) return false
                if (title != other.title) return false
                if (price != other.price) return false
                if (selected != other.selected) return false
                if (purchaseType != other.purchaseType) return false
                if (currencyCode != other.currencyCode) return false
                if (priceAmountMicros != other.priceAmountMicros) return false
                if (trialPeriod != other.trialPeriod) return false
                if (selectionHighlightTitle != other.selectionHighlightTitle) return false
                if (oldPrice != other.oldPrice) return false
            }
        }
        return true
    }

    // Booleans contribute 1 or 0 to the hash
    final override fun hashCode(): Int {
        // Starts from the id's hash and folds in each field with factor 31, in the order equals
        // checks them, so equal items hash alike; Int overflow just wraps. A header with expanded
        // true, null text and no chevron hashes to ((h*31+1)*31+0)*31+0, where h is the id's hash.
        var result = id.hashCode()
        when (this) {
            is HeaderItem -> {
                result = result * 31 + (if (expanded) 1 else 0)
                result = result * 31 + (text?.hashCode() ?: 0)
                result = result * 31 + (if (showChevron) 1 else 0)
            }
            is OptionItem -> {
                result = result * 31 + sku.hashCode()
                result = result * 31 + title.hashCode()
                result = result * 31 + price.hashCode()
                result = result * 31 + (if (selected) 1 else 0)
                // purchaseType and trialPeriod are nullable; Kotlin's Any?.hashCode returns 0 for
                // null, so no null check is needed here.
                result = result * 31 + purchaseType.hashCode()
                result = result * 31 + currencyCode.hashCode()
                result = result * 31 + priceAmountMicros.hashCode()
                result = result * 31 + trialPeriod.hashCode()
                result = result * 31 + (selectionHighlightTitle?.hashCode() ?: 0)
                result = result * 31 + (oldPrice?.hashCode() ?: 0)
            }
        }
        return result
    }

    /**
     * Prints Header or Option with isExpanded and isSelected as labels, in place of the class and
     * property names.
     */
    final override fun toString(): String =
        when (this) {
            is HeaderItem ->
                "Header(id=$id, isExpanded=$expanded, text=$text, showChevron=$showChevron)"
            is OptionItem ->
                "Option(id=$itemId, sku=$sku, title=$title, price=$price, isSelected=$selected, " +
                    "purchaseType=$purchaseType, currencyCode=$currencyCode, priceAmountMicros=$priceAmountMicros, " +
                    "trialPeriod=$trialPeriod, selectionHighlightTitle=$selectionHighlightTitle, oldPrice=$oldPrice)"
        }
}
