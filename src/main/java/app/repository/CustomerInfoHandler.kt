package app.repository

import com.revenuecat.purchases.CustomerInfo
import app.analytics.AnalyticsEvent

internal class CustomerInfoHandler(private val viewModel: BillingViewModel) : (CustomerInfo, Boolean) -> Unit {
    /**
     * The Boolean argument is ignored.
     */
    override fun invoke(customerInfo: CustomerInfo, aBoolean: Boolean) {
        // Active entitlements and all entitlements go to separate states.
        viewModel._entitlementsState.value =
            customerInfo.entitlements.active.values.toList()
        viewModel._featureAccessState.value =
            customerInfo.entitlements.all.values.toList()
        viewModel.analytics.track(AnalyticsEvent.REVENUE_CAT_USER_IDENTIFIED)
    }
}
