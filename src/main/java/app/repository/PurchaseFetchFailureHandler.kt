/*
 * Handles a failed product fetch from the RevenueCat purchases SDK by logging it, publishing the
 * converted error to the billing repository's error state, and sending an analytics failure event.
 */
package app.repository

import app.analytics.AnalyticsEvent
import com.revenuecat.purchases.PurchasesError
import timber.log.Timber

internal class PurchaseFetchFailureHandler(val viewModel: BillingRepositoryImpl) : (PurchasesError) -> Unit {
    override fun invoke(error: PurchasesError) {
        Timber.i("[Purchases] failed to fetch products: $error")
        viewModel.errorState.value = viewModel.toErrorPair(error)
        viewModel.logger.logEventWithoutProperties(AnalyticsEvent.PAYWALL_GET_CURRENT_OFFERING_FAILURE)
    }
}
