/*
 * Sorts RevenueCat packages alphabetically by their identifier strings.
 */
package app.repository

import com.revenuecat.purchases.Package

class PackageIdComparator<T> : Comparator<Package> {
  override fun compare(o1: Package?, o2: Package?): Int {
    // A null package throws a NullPointerException here.
    return compareValues(o1!!.identifier, o2!!.identifier)
  }
}
