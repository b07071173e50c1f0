/*
 * Orders RevenueCat packages by their identifier using the standard comparison.
 */
package app.repository

import com.revenuecat.purchases.Package

class PackageIdentifierComparator : Comparator<Package> {
    override fun compare(o1: Package, o2: Package): Int {
        return compareValues(o1.identifier, o2.identifier)
    }
}
