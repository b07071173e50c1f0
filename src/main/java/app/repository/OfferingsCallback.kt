/*
 * Turns RevenueCat offerings into the purchase products held by BillingRepositoryImpl. The
 * packages come from the offering named in the user's paywall config when that offering has
 * packages, and otherwise from the current offering, sorted by PackageIdentifierComparator in both
 * cases. The chosen list is stored in offerings and logged as an analytics event, then mapped to
 * PurchaseProduct values that are published to offeringsState.
 */
package app.repository

import com.revenuecat.purchases.Offerings
import app.analytics.AnalyticsEvent
import billing.PurchaseProduct
import billing.PurchaseType
import billing.TrialPeriod

class OfferingsCallback(private val viewModel: BillingRepositoryImpl) : (Offerings) -> Unit {
    override fun invoke(offerings: Offerings) {
        val offeringsList = offerings.current?.availablePackages
            ?.sortedWith(PackageIdentifierComparator()) ?: emptyList()
        val paywallConfig = viewModel.prefs.userFlow.value
        // offerings[it] looks the named offering up by identifier; a missing config, name or
        // offering falls back to the current offering's packages.
        val selectedOffering =
            paywallConfig?.currentOffering?.let { offerings[it] }
        if (selectedOffering?.availablePackages != null) {
            val orderedPackages = selectedOffering.availablePackages
                .sortedWith(PackageIdentifierComparator())
            viewModel.offerings = orderedPackages
        } else {
            viewModel.offerings = offeringsList
        }
        // "N/A" is logged when there is no current offering, and the logged skus come from the
        // chosen packages, which may belong to the selected offering rather than the current one.
        val offeringIdentifier = offerings.current?.identifier ?: "N/A"
        val packageIdentifiers = viewModel.offerings.map { it.product.sku }
        viewModel.logger.logEvent(
            AnalyticsEvent.PAYWALL_GET_CURRENT_OFFERING_SUCCESS,
            mapOf(
                "offering" to offeringIdentifier,
                "products" to packageIdentifiers
            )
        )
        val products = viewModel.offerings.map { pkg ->
            val trialPeriod = pkg.product.freeTrialPeriod?.let { freeTrialPeriod ->
                if (freeTrialPeriod.length < 3) {
                    null
                } else {
                    TrialPeriod(
                        amount = freeTrialPeriod.filter { it.isDigit() }.toInt(),
                        unit = viewModel.unitMap[freeTrialPeriod.last().toString()]!!
                    )
                }
            }

            PurchaseProduct(
                sku = pkg.product.sku,
                type = when (pkg.packageType.identifier) {
                    "\$rc_annual" -> PurchaseType.ANNUAL
                    "\$rc_monthly" -> PurchaseType.MONTHLY
                    "\$rc_lifetime" -> PurchaseType.LIFETIME
                    "\$rc_promo_water_reminders_for_all_plants_lifetime" -> PurchaseType.WATER_REMINDERS_LIFETIME
                    else -> null
                },
                title = pkg.product.title,
                description = pkg.product.description,
                price = pkg.product.price,
                priceAmountMicros = pkg.product.priceAmountMicros,
                subscriptionPeriod = pkg.product.subscriptionPeriod ?: "",
                currencyCode = pkg.product.priceCurrencyCode,
                trialPeriod = trialPeriod
            )
        }
        viewModel.offeringsState.value = products
    }
}
