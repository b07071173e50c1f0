package app.repository

import app.logging.AppLogger
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status.SUCCESS
import kotlinx.coroutines.launch

internal class PurchaseSuccessCallback(private val viewModel: BillingViewModel, private val continuation: xn.r_2<ApiResult<Unit>>)
    : (StoreTransaction, CustomerInfo) -> Unit {

    override fun invoke(transaction: StoreTransaction, customerInfo: CustomerInfo) {
        AppLogger.instance.i("[Purchases] Successfully purchased. New entitlements are $customerInfo")
        // packagesState holds only active entitlements, while entitlementsState holds all of them.
        viewModel.packagesState.value = customerInfo.entitlements.active.values.toList()
        viewModel.entitlementsState.value = customerInfo.entitlements.all.values.toList()
        // launch returns immediately, so the SUCCESS result below is passed on without waiting for
        // that coroutine.
        viewModel.scope.launch { PurchaseLaunchCoroutine(viewModel).invoke() }
        val result = ApiResult(SUCCESS, Unit, null, null)
        continuation.j(result)
    }
}
