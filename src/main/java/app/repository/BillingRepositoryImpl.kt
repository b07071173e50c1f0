/*
 * Connects the RevenueCat purchase SDK with the app's feature-access API and exposes the results
 * as state flows. Construction runs refresh, which configures the Purchases singleton, links the
 * AppsFlyer ID and starts a user observer in scope. It then requests offerings and customer info,
 * handing this repository to each callback handler. Purchase and restore are cold channel flows
 * that delegate to helper classes, and getSubscriptions loads featureAccessState from the API.
 */
package app.repository

import android.app.Activity
import android.content.Context
import app.analytics.AnalyticsTracker
import app.api.FeatureAccessApi
import billing.PurchaseProduct
import com.appsflyer.AppsFlyerLib
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.channelFlow
import greg.io.models.feature.FeatureAccessResponse
import greg.io.models.util.ApiResult
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import java.time.temporal.ChronoUnit

class BillingRepositoryImpl internal constructor(
    val context: Context,
    val userRepository: CareRepository,
    val prefs: UserRepository,
    val logger: AnalyticsTracker,
    internal val authApi: FeatureAccessApi,
    val scope: CoroutineScope,
    retrofit: Retrofit,
) : BaseRepository(retrofit), BillingRepository {
    var offerings: List<Package> = emptyList()
    /**
     * Exposed read-only through latestState.
     */
    val offeringsState = MutableStateFlow(emptyList<PurchaseProduct>())
    val packagesState = MutableStateFlow(emptyList<EntitlementInfo>())
    /**
     * Read by every TrialEligibilityFlow that isEligibleForTrial creates.
     */
    val entitlementsState = MutableStateFlow(emptyList<EntitlementInfo>())
    /**
     * Stays null until getSubscriptions has assigned a response.
     */
    val featureAccessState = MutableStateFlow<FeatureAccessResponse?>(null)
    /**
     * Holds a code and description pair, the shape that toErrorPair produces.
     */
    val errorState = MutableStateFlow<Pair<Int, String>?>(null)

    init {
        // Kotlin runs initializers in declaration order, so unitMap below is not yet assigned
        // while this call runs.
        refresh()
    }

    /**
     * Maps a one-letter unit to a ChronoUnit, for example "W" to WEEKS.
     */
    val unitMap =
        mapOf(
            "D" to ChronoUnit.DAYS,
            "W" to ChronoUnit.WEEKS,
            "M" to ChronoUnit.MONTHS,
            "Y" to ChronoUnit.YEARS,
        )

    override fun observeState(): StateFlow<FeatureAccessResponse?> = featureAccessState.asStateFlow()

    override val isEligibleForTrial: TrialEligibilityFlow
        get() = TrialEligibilityFlow(entitlementsState)

    override fun observeUpload(
        activity: Activity,
        sku: String,
    ): Flow<ApiResult<*>> =
        channelFlow {
            PurchaseLaunchCoroutine2(this@BillingRepositoryImpl, sku, activity).run(this)
        }

    override val latestState: StateFlow<List<PurchaseProduct>>
        get() = offeringsState.asStateFlow()

    override fun observeEvents(): Flow<ApiResult<*>> =
        channelFlow {
            // Each collection starts a new restore, with results sent through this producer scope.
            RestorePurchasesFlowCollector(this@BillingRepositoryImpl).collect(this)
        }

    override fun refresh() {
        val revenueCatKey = "REVENUECAT_API_KEY"
        val configuration =
            PurchasesConfiguration
                .Builder(context, revenueCatKey)
                .build()
        // Configures the shared Purchases instance again on every refresh call, not just the first
        // one.
        Purchases.configure(configuration)
        Purchases.sharedInstance.collectDeviceIdentifiers()
        val appsFlyerUid =
            AppsFlyerLib
                .getInstance()
                .getAppsFlyerUID(context)
        Purchases.sharedInstance.setAppsflyerID(appsFlyerUid)
        // The observer runs concurrently with the two requests below and is not awaited.
        scope.launch {
            BillingUserObserverCoroutine(this@BillingRepositoryImpl).run()
        }
        // The failure handler comes first and the success handler second.
        Purchases.sharedInstance.getOfferingsWith(
            PurchaseFetchFailureHandler(this@BillingRepositoryImpl),
            OfferingsCallback(this@BillingRepositoryImpl),
        )
        Purchases.sharedInstance.getCustomerInfoWith(
            PurchaseErrorHandler2(this@BillingRepositoryImpl),
            PurchaserInfoHandler(this@BillingRepositoryImpl),
        )
    }

    override suspend fun getSubscriptions(online: Boolean) {
        val result =
            fetchResponse(
                call = { authApi.checkFeatureAccess(if (online) true else null) },
                errorMessage = "Error fetching feature access map",
            )
        featureAccessState.value = result.data
    }

    fun hasPremiumEntitlement(customerInfo: CustomerInfo): Boolean =
        customerInfo.entitlements.all["super_greg"]?.isActive == true

    /**
     * Pairs the numeric error code with its description.
     */
    fun toErrorPair(error: PurchasesError): Pair<Int, String> = error.code.code to error.code.description
}
