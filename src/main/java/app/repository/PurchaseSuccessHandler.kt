/*
 * Runs as the purchase callback: it logs the purchase and publishes the customer's entitlements to
 * the billing repository's states. It then starts a subscription and task refresh in that
 * repository's scope and reports success to the waiting producer.
 */
package app.repository

import app.analytics.AnalyticsEvent
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status.SUCCESS
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

class PurchaseSuccessHandler(
    val viewModel: BillingRepositoryImpl,
    val continuation: ProducerScope<ApiResult<Unit>>
) : (StoreTransaction?, CustomerInfo) -> Unit {

    override fun invoke(transaction: StoreTransaction?, purchaserInfo: CustomerInfo) {
        Timber.i("[Purchases] Successfully purchased. New entitlements are $purchaserInfo")
        viewModel.logger.logEventWithoutProperties(AnalyticsEvent.PAYWALL_SUBSCRIBE_USER_SUPER_GREG_ENTITLEMENT_ACTIVE)
        // packagesState gets only active entitlements, while entitlementsState gets all of them.
        viewModel.packagesState.value = purchaserInfo.entitlements.active.values.toList()
        viewModel.entitlementsState.value = purchaserInfo.entitlements.all.values.toList()
        viewModel.scope.launch {
            viewModel.getSubscriptions(true)
            // collect() with no action only drives the flow, suspending until it completes.
            viewModel.userRepository.observeTasksFiltered(filterPlants = true).collect()
        }
        // trySend does not suspend, so success is reported without waiting for the launched
        // refresh.
        continuation.trySend(ApiResult(SUCCESS, data = Unit))
    }
}
