package app.repository

import android.app.Activity
import billing.PurchaseProduct
import greg.io.models.feature.FeatureAccessResponse
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface BillingRepository {
    /**
     * A StateFlow always holds a current value, unlike the purchase and restore results, which are
     * plain Flows. Null until the user's feature flags have loaded.
     */
    fun observeState(): StateFlow<FeatureAccessResponse?>

    /** The products the paywall offers. */
    val latestState: StateFlow<List<PurchaseProduct>>

    /** Whether the user may start a free trial: true while the user has no entitlement. */
    val isEligibleForTrial: Flow<Boolean>

    /** Buys the product with the given sku: LOADING, then the result. */
    fun observeUpload(activity: Activity, sku: String): Flow<ApiResult<*>>

    /** Restores earlier purchases: LOADING, then the result. */
    fun observeEvents(): Flow<ApiResult<*>>

    /** Loads the user's feature flags into observeState; online forces the server to refresh them. */
    suspend fun getSubscriptions(online: Boolean = false)
    fun refresh()
}
