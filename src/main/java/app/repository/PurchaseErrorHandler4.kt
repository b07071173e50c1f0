package app.repository

import com.revenuecat.purchases.PurchasesError
import greg.io.models.util.ApiResult
import kotlinx.coroutines.channels.ProducerScope
import timber.log.Timber

/**
 * Handles a failed purchase: publishes the error state on the repository
 * and sends an error result to the waiting caller.
 */
internal class PurchaseErrorHandler4(val viewModel: BillingRepositoryImpl, val continuation: ProducerScope<ApiResult<Unit>>): (PurchasesError,Boolean) -> Unit {
    /**
     * userCancelled is ignored, so a cancelled purchase is also reported as an error.
     */
    override fun invoke(error: PurchasesError, userCancelled: Boolean) {
        Timber.w("[Purchases] Purchase failed. Error is $error" )

        // Error state is published before the continuation gets its result.
        viewModel.errorState.value = viewModel.toErrorPair(error)

        continuation.trySend(ApiResult.error("Purchase failed: $error"))
    }
}
