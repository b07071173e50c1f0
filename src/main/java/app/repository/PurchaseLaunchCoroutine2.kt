/*
 * Starts a purchase for one SKU and reports progress as ApiResult values on a producer channel. It
 * first sends LOADING, then looks the SKU up among the repository's offerings. A matching product
 * goes to a PurchaseCallback through Purchases.canMakePayments, and an unmatched SKU sends ERROR
 * instead.
 */
package app.repository

import android.app.Activity
import com.revenuecat.purchases.Purchases
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import timber.log.Timber

internal class PurchaseLaunchCoroutine2(
  private val repository: BillingRepositoryImpl,
  private val requestedSku: String,
  private val activity: Activity,
) {
  suspend fun run(producer: ProducerScope<ApiResult<*>>) {
    producer.trySend(ApiResult(Status.LOADING, null, null, null))
    repository.offerings
      .firstOrNull { it.product.sku == requestedSku }
      ?.product
      ?.let { product ->
        Purchases.canMakePayments(
          activity,
          callback = PurchaseCallback(
            repository,
            activity,
            product,
            producer,
          )
        )
      }
      ?: run {
        Timber.w("[Purchases] No matches for $requestedSku in ${repository.offerings}")
        producer.trySend(ApiResult(Status.ERROR, null, null, "SKU not found"))
      }
    // Suspends until the channel closes, so the producer stays open for results the callback sends
    // later.
    producer.awaitClose { }
  }
}
