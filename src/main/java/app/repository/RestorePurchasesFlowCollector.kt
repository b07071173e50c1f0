/*
 * Turns the callback-based restorePurchasesWith call into values on a producer channel. It sends
 * LOADING first, then one SUCCESS or ERROR from whichever callback fires.
 */
package app.repository

import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.restorePurchasesWith
import greg.io.models.util.ApiResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import timber.log.Timber

class RestorePurchasesFlowCollector(private val billingRepository: BillingRepositoryImpl) {
    suspend fun collect(scope: ProducerScope<ApiResult<Unit>>) {
        scope.trySend(ApiResult(ApiResult.Status.LOADING, null, null, null))

        Purchases.sharedInstance.restorePurchasesWith(
            onError = {
                Timber.i("Restoring purchases failed: $it")
                scope.trySend(ApiResult(ApiResult.Status.ERROR, null, null, it.message))
            },
            onSuccess = {
                if (billingRepository.hasPremiumEntitlement(it)) {
                    // This runs only when the restore succeeded and hasPremiumEntitlement accepts
                    // the returned customer info. A restore without the entitlement is sent as
                    // ERROR.
                    scope.trySend(ApiResult(ApiResult.Status.SUCCESS, Unit, null, null))
                } else {
                    scope.trySend(
                        ApiResult(
                            ApiResult.Status.ERROR, null, null,
                            "Restore successful but entitlement not active on user"
                        )
                    )
                }
            }
        )

        // awaitClose suspends until the consumer closes the channel. This keeps the channel open
        // for the asynchronous callbacks.
        scope.awaitClose { /* do nothing */ }
    }
}
