package app.repository

import com.revenuecat.purchases.PurchasesError
import greg.io.models.util.ApiResult
import logging.AppLogger

/**
 * Handles a failed purchase: publishes the error state on the repository
 * and sends an error result to the waiting caller.
 */
private class PurchaseErrorHandler4(val viewModel: BillingRepositoryImpl, val continuation: xn.r_2<ApiResult<Unit>>): (PurchasesError,Boolean) -> Unit {
    /**
     * userCancelled is ignored, so a cancelled purchase is also reported as an error.
     */
    override fun invoke(error: PurchasesError, userCancelled: Boolean) {
        AppLogger.w("[Purchases] Purchase failed. Error is $error" )

        // Error state is published before the continuation gets its result.
        viewModel.customerInfoState.value = viewModel.toErrorPair(error)

        continuation.j(ApiResult.error("Purchase failed: $error"))
    }
}
