/*
 * Receives RevenueCat customer info and publishes it to the billing repository, logging an
 * identification event afterwards.
 */
package app.repository

import com.revenuecat.purchases.CustomerInfo
import app.analytics.AnalyticsEvent

internal class CustomerInfoHandler(private val viewModel: BillingRepositoryImpl) : (CustomerInfo, Boolean) -> Unit {
    override fun invoke(customerInfo: CustomerInfo, aBoolean: Boolean) {
        // Active entitlements go to packagesState and every entitlement goes to entitlementsState;
        // the Boolean argument is ignored.
        viewModel.packagesState.value =
            customerInfo.entitlements.active.values.toList()
        viewModel.entitlementsState.value =
            customerInfo.entitlements.all.values.toList()
        viewModel.logger.logEventWithoutProperties(AnalyticsEvent.REVENUE_CAT_USER_IDENTIFIED)
    }
}
