package app.repository

import android.app.Activity
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.UpgradeInfo
import com.revenuecat.purchases.interfaces.Callback
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.purchaseProductWith
import greg.io.models.util.ApiResult

/**
 * Each path gives the continuation to exactly one pair of handlers, or passes it an ERROR result
 * directly.
 */
class PurchaseCallback(private val viewModel: BillingViewModel, private val activity: Activity, private val product: StoreProduct, private val continuation: xn.r_2<ApiResult<Unit?>>) : Callback<Boolean> {

    override fun onReceived(isSupported: Boolean) {
        if (isSupported) {
            // Only an active entitlement whose identifier equals the ANNUAL name counts; the first
            // match wins.
            val currentEntitlement = viewModel.entitlements.value.firstOrNull {
                it.productIdentifier == PurchaseType.ANNUAL.name && it.isActive
            }
            if (currentEntitlement != null) {
                AppLogger.i("[Purchases] Upgrading from $currentEntitlement")
                // Passes the active entitlement's identifier as the product being replaced, so
                // this becomes an upgrade rather than a second purchase.
                Purchases.sharedInstance.purchaseProductWith(activity, product, UpgradeInfo(currentEntitlement.productIdentifier, 3), onError = PurchaseErrorHandler3(viewModel, continuation), onSuccess = PurchaseSuccessHandler(viewModel, continuation))
            } else {
                AppLogger.i("[Purchases] New purchase of $product")
                Purchases.sharedInstance.purchaseProductWith(activity, product, onError = PurchaseErrorHandler4(viewModel, continuation), onSuccess = PurchaseSuccessCallback(viewModel, continuation))
            }
        } else {
            AppLogger.i("[Purchases] Purchase not allowed")
            // The error state is set before the ERROR result goes to the continuation, so
            // observers already see it when the caller continues.
            viewModel.purchaseErrorState.value = viewModel.toErrorPair(PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError))
            continuation.j(ApiResult(ApiResult.Status.ERROR, null, null, "Purchases not allowed"))
        }
    }
}
