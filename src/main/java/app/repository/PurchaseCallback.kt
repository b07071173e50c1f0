/*
 * Handles the answer to whether purchases are supported. If they are not, it records an error and
 * sends ERROR into the producer channel. If they are, it looks for an active annual entitlement:
 * when one is found, the purchase is made as an upgrade from it; otherwise a plain purchase is
 * made. Each path has its own error and success handlers, and all of them share the repository and
 * the channel.
 */
package app.repository

import android.app.Activity
import billing.PurchaseType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.UpgradeInfo
import com.revenuecat.purchases.interfaces.Callback
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.purchaseProductWith
import greg.io.models.util.ApiResult
import kotlinx.coroutines.channels.ProducerScope
import timber.log.Timber

class PurchaseCallback(private val viewModel: BillingRepositoryImpl, private val activity: Activity, private val product: StoreProduct, private val continuation: ProducerScope<ApiResult<*>>) : Callback<Boolean> {

    /**
     * This callback is not suspending, so results go out through trySend rather than send.
     */
    override fun onReceived(isSupported: Boolean) {
        if (isSupported) {
            // Only the first match counts. The product identifier must exactly equal the enum
            // constant's name, and the entitlement must be active.
            val currentEntitlement = viewModel.entitlementsState.value.firstOrNull {
                it.productIdentifier == PurchaseType.ANNUAL.name && it.isActive
            }
            if (currentEntitlement != null) {
                Timber.i("[Purchases] Upgrading from $currentEntitlement")
                // The upgrade reuses the found entitlement's product identifier together with the
                // mode value 3.
                Purchases.sharedInstance.purchaseProductWith(activity, product, UpgradeInfo(currentEntitlement.productIdentifier, 3), onError = PurchaseErrorHandler3(viewModel, continuation), onSuccess = PurchaseSuccessHandler(viewModel, continuation))
            } else {
                Timber.i("[Purchases] New purchase of $product")
                Purchases.sharedInstance.purchaseProductWith(activity, product, onError = PurchaseErrorHandler4(viewModel, continuation), onSuccess = PurchaseSuccessCallback(viewModel, continuation))
            }
        } else {
            Timber.i("[Purchases] Purchase not allowed")
            // The error state is set before the channel message, so observers of errorState and
            // the channel's collector both see the failure.
            viewModel.errorState.value = viewModel.toErrorPair(PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError))
            // The result of trySend is ignored, so if the channel cannot accept the message it is
            // dropped.
            continuation.trySend(ApiResult(ApiResult.Status.ERROR, null, null, "Purchases not allowed"))
        }
    }
}
