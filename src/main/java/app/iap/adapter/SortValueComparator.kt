package app.iap.adapter

import purchase.PurchaseTypeEntry

// Orders entries by their type's sort value; entries without a type come first.
class SortValueComparator<T> : Comparator<T> {
    override fun compare(e1: T, e2: T): Int {
        // Every element must be a PurchaseTypeEntry; anything else throws ClassCastException.
        return compareValues((e1 as PurchaseTypeEntry).type?.sortValue, (e2 as PurchaseTypeEntry).type?.sortValue)
    }
}
