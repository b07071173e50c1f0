// Stand-in for RevenueCat's Purchases SDK (com.revenuecat:purchases, 5.x API): a billing service that needs
// Google Play and a RevenueCat account. Only the members the app calls. It answers unpaid: no entitlements;
// the offerings list packages with prices so the paywall can show them. A purchase fails ("no store here")
// unless a test approved purchases through approvePurchasesForTest; nothing else can make the user paid.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.revenuecat.purchases.interfaces.Callback
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction

class Purchases private constructor() {
    private var entitlements = emptyMap<String, EntitlementInfo>()

    fun collectDeviceIdentifiers() {}

    fun setAppsflyerID(appsflyerID: String?) {}

    fun logOut() {
        entitlements = emptyMap()
    }

    internal fun customerInfo() = CustomerInfo(EntitlementInfos(entitlements))

    internal fun grant(productId: String) {
        entitlements = entitlements + (ENTITLEMENT to EntitlementInfo(productId, true))
    }

    companion object {
        private const val ENTITLEMENT = "super_greg"
        /**
         * Usable before configure here; RevenueCat's getter throws until configure has run.
         */
        val sharedInstance = Purchases()
        internal var purchasesApproved = false

        /**
         * The configuration's API key is never read, and the same shared instance comes back each
         * time.
         */
        fun configure(configuration: PurchasesConfiguration): Purchases = sharedInstance

        /**
         * Always answers true, on the main looper; RevenueCat asks Play billing and can answer
         * false.
         */
        fun canMakePayments(context: Context, features: List<Any> = listOf(), callback: Callback<Boolean>) =
            later { callback.onReceived(true) }

        internal fun later(answer: () -> Unit) {
            Handler(Looper.getMainLooper()).post(answer)
        }

        /** Test hook: later purchases succeed and make the user paid. */
        fun approvePurchasesForTest(approved: Boolean) {
            purchasesApproved = approved
        }

        internal val offerings: Offerings by lazy {
            val packages = listOf(
                Package("\$rc_annual", PackageType("\$rc_annual"), StoreProduct("annual", "Annual", "One year", "$29.99", 29_990_000L, "P1Y", "USD", "P3D")),
                Package("\$rc_monthly", PackageType("\$rc_monthly"), StoreProduct("monthly", "Monthly", "One month", "$4.99", 4_990_000L, "P1M", "USD", null)),
                Package("\$rc_lifetime", PackageType("\$rc_lifetime"), StoreProduct("lifetime", "Lifetime", "Forever", "$59.99", 59_990_000L, null, "USD", null)),
            )
            val offering = Offering("default", packages)
            Offerings(offering, mapOf(offering.identifier to offering))
        }
    }
}

class PurchasesConfiguration private constructor(val apiKey: String) {
    class Builder(context: Context, private val apiKey: String) {
        fun build() = PurchasesConfiguration(apiKey)
    }
}

enum class PurchasesErrorCode(val code: Int, val description: String) {
    UnknownError(0, "Unknown error."),
    PurchaseCancelledError(1, "Purchase was cancelled."),
    StoreProblemError(2, "There was a problem with the store."),
    PurchaseNotAllowedError(3, "The device or user is not allowed to make the purchase."),
}

class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String? = null) {
    val message: String = code.description

    override fun toString() = "PurchasesError(code=$code, underlyingErrorMessage=$underlyingErrorMessage, message='$message')"
}

class UpgradeInfo(val oldSku: String, val prorationMode: Int? = null)

class PackageType(val identifier: String?)

class Package(val identifier: String, val packageType: PackageType, val product: StoreProduct)

class Offering(val identifier: String, val availablePackages: List<Package>)

class Offerings(val current: Offering?, val all: Map<String, Offering>) {
    operator fun get(identifier: String): Offering? = all[identifier]
}

class EntitlementInfo(val productIdentifier: String, val isActive: Boolean)

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo> get() = all.filterValues { it.isActive }
}

class CustomerInfo(val entitlements: EntitlementInfos)

fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit = {}, onSuccess: (Offerings) -> Unit) =
    Purchases.later { onSuccess(Purchases.offerings) }

fun Purchases.getCustomerInfoWith(onError: (PurchasesError) -> Unit = {}, onSuccess: (CustomerInfo) -> Unit) =
    Purchases.later { onSuccess(customerInfo()) }

/**
 * The user ID is ignored and the created flag is always false; RevenueCat switches to that user
 * and loads their entitlements.
 */
fun Purchases.logInWith(appUserID: String, onError: (PurchasesError) -> Unit = {}, onSuccess: (CustomerInfo, Boolean) -> Unit) =
    Purchases.later { onSuccess(customerInfo(), false) }

/**
 * Nothing is fetched from Play; the current entitlements come back.
 */
fun Purchases.restorePurchasesWith(onError: (PurchasesError) -> Unit = {}, onSuccess: (CustomerInfo) -> Unit) =
    Purchases.later { onSuccess(customerInfo()) }

/**
 * The upgrade info is dropped, so no subscription change happens here.
 */
fun Purchases.purchaseProductWith(
    activity: Activity,
    storeProduct: StoreProduct,
    upgradeInfo: UpgradeInfo,
    onError: (PurchasesError, Boolean) -> Unit,
    onSuccess: (StoreTransaction?, CustomerInfo) -> Unit,
) = purchaseProductWith(activity, storeProduct, onError) { transaction, info -> onSuccess(transaction, info) }

fun Purchases.purchaseProductWith(
    activity: Activity,
    storeProduct: StoreProduct,
    onError: (PurchasesError, Boolean) -> Unit,
    onSuccess: (StoreTransaction, CustomerInfo) -> Unit,
) {
    Purchases.later {
        if (!Purchases.purchasesApproved) return@later onError(PurchasesError(PurchasesErrorCode.StoreProblemError, "No store here"), false)
        grant(storeProduct.sku)
        onSuccess(StoreTransaction(storeProduct.sku), customerInfo())
    }
}
