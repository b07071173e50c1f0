package purchase

import billing.PurchaseType

/** Anything ordered by its purchase type (SortValueComparator). */
interface PurchaseTypeEntry {
    val type: PurchaseType?
}

/** The plan name shown on a purchase option row. */
object PurchaseTypeFormatter {
    fun format(type: PurchaseType): String = type.name.lowercase().replaceFirstChar { it.uppercase() }
}
