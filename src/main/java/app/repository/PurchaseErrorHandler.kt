/*
 * Handles a RevenueCat purchase error by publishing it to the billing repository's error state and
 * then logging it.
 */
package app.repository

import com.revenuecat.purchases.PurchasesError
import app.analytics.AnalyticsEvent

internal class PurchaseErrorHandler(private val viewModel: BillingRepositoryImpl) : (PurchasesError) -> Unit {

    override fun invoke(error: PurchasesError) {
        viewModel.errorState.value = viewModel.toErrorPair(error)
        // The event carries the error code and the underlying message as properties.
        viewModel.logger.logEvent(
            AnalyticsEvent.REVENUE_CAT_ERROR,
            mapOf(
                "readable_error_code" to error.code,
                "error_description" to error.underlyingErrorMessage
            )
        )
    }
}
