/*
 * Customer info callback that publishes active entitlements to packagesState and every entitlement
 * to entitlementsState on the billing repository, then logs premium status and the active count.
 */
package app.repository

import com.revenuecat.purchases.CustomerInfo
import timber.log.Timber

class PurchaserInfoHandler(
    private val viewModel: BillingRepositoryImpl
) : (CustomerInfo) -> Unit {
    override fun invoke(purchaserInfo: CustomerInfo) {
        val active = purchaserInfo.entitlements.active
        val all = purchaserInfo.entitlements.all.values
        // toList builds new lists from the map values, so the states hold lists rather than map
        // views.
        val activeVals = active.values.toList()
        val allVals = all.toList()

        viewModel.apply {
            packagesState.value = activeVals
            entitlementsState.value = allVals
        }
        Timber.i("[Purchases] isSuperGreg: ${viewModel.hasPremiumEntitlement(purchaserInfo)} actives: ${active.size} ")
    }
}
