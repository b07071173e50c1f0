/*
 * Handles a failed purchase: logs a warning and an analytics event, then, unless the error message
 * says the purchase was cancelled, sets the repository's error state and sends an ERROR result to
 * the producer channel.
 */
package app.repository

import app.analytics.AnalyticsEvent
import com.revenuecat.purchases.PurchasesError
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import kotlinx.coroutines.channels.ProducerScope
import timber.log.Timber

internal class PurchaseErrorHandler3(
    private val viewModel: BillingRepositoryImpl,
    private val continuation: ProducerScope<ApiResult<Unit>>,
) : (PurchasesError, Boolean) -> Unit {

    override fun invoke(error: PurchasesError, userCancelled: Boolean) {
        Timber.w("[Purchases] Purchase failed. Error is $error")
        viewModel.logger.logEventWithoutProperties(AnalyticsEvent.REVENUE_CAT_USER_CANT_MAKE_PAYMENTS)
        // The match ignores case, and userCancelled is not consulted, so only the message text
        // decides.
        val cancelled = error.message.equals("Purchase was cancelled.", true)
        if (!cancelled) {
            viewModel.errorState.value = viewModel.toErrorPair(error)
            continuation.trySend(ApiResult(Status.ERROR, null, null, "Purchase failed: $error"))
        }
    }
}
