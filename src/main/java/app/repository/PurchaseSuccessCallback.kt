/*
 * Callback run after a successful purchase. It copies the customer's entitlements into the billing
 * repository's state, starts follow-up work in the repository's scope, and sends SUCCESS to the
 * waiting producer channel.
 */
package app.repository

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status.SUCCESS
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import timber.log.Timber

internal class PurchaseSuccessCallback(private val viewModel: BillingRepositoryImpl, private val continuation: ProducerScope<ApiResult<Unit>>)
    : (StoreTransaction, CustomerInfo) -> Unit {

    override fun invoke(transaction: StoreTransaction, customerInfo: CustomerInfo) {
        Timber.i("[Purchases] Successfully purchased. New entitlements are $customerInfo")
        // packagesState receives only the active entitlements, while entitlementsState receives
        // all of them.
        viewModel.packagesState.value = customerInfo.entitlements.active.values.toList()
        viewModel.entitlementsState.value = customerInfo.entitlements.all.values.toList()
        // The follow-up work is launched rather than awaited, so SUCCESS is sent without waiting
        // for it.
        viewModel.scope.launch { PurchaseLaunchCoroutine(viewModel).invoke() }
        val result = ApiResult(SUCCESS, Unit, null, null)
        // trySend does not suspend. If the channel is closed or full, the result is dropped and no
        // exception is thrown.
        continuation.trySend(result)
    }
}
