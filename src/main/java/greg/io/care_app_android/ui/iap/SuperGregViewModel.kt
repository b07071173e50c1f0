/*
 * Builds the subscription paywall screen from store products, trial eligibility, the user's
 * paywall configuration, the chosen plan and the footer's expanded flag. The five inputs are
 * combined into one flow, and each emission rebuilds the whole IapViewState. That state carries
 * the plan options, the call-to-action text, the footer text and the list of screen sections, and
 * it is pushed through iapViewState. When no plan has been picked yet, the configured default plan
 * is selected through selectSku, which emits again and triggers a second rebuild with that plan
 * chosen. Purchase, restore and tap tracking are delegated to coroutine objects that receive this
 * view model.
 */
package greg.io.care_app_android.ui.iap

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.iap.adapter.JoinSuperGregCoroutine
import app.iap.adapter.PaywallTapCoroutine
import app.iap.adapter.RestorePurchasesCoroutine
import app.repository.BillingRepository as BillingManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import app.iap.adapter.IapListItem
import app.iap.adapter.PurchaseOptionItem
import app.iap.adapter.SortValueComparator
import billing.PurchaseProduct
import billing.PurchaseType
import app.repository.UserRepository
import app.repository.BillingRepository
import greg.io.care_app_android.R
import greg.io.models.appattributes.AppConfigPaywall
import greg.io.models.appattributes.PaywallConfig
import greg.io.models.util.ApiResult
import greg.io.networking.webservices.UserRequestBody.PaywallProperties
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.util.OnboardingRouter
import ui.AnalyticsViewModel
import java.time.temporal.ChronoUnit
import java.util.Currency

@HiltViewModel
class SuperGregViewModel @Inject constructor(
    analytics: AnalyticsTracker,
    val billingRepository: BillingRepository,
    val userRepository: UserRepository,
    @ApplicationContext context: Context,
    private val appEventsLogger: BillingManager,
    val onboardingRouter: OnboardingRouter
) : AnalyticsViewModel(analytics) {

    /**
     * Starts from an empty default state, so the copy calls below never see null. iapViewState
     * exposes this same MutableLiveData object, not a read-only view of it.
     */
    private val _iapViewState = MutableLiveData(IapViewState())
    val iapViewState = _iapViewState
    /**
     * A product list from the billing repository; it is one of the combined inputs in init.
     */
    private val productsFlow = billingRepository.latestState
    /**
     * Supplies the AppConfigPaywall that decides which plan types are shown and what text they
     * use.
     */
    private val paywallConfigFlow = userRepository.userFlow

    /**
     * Set to the default product's price in units, micros divided by 1,000,000, when a default
     * product and its config are both found.
     */
    private var priceAmount: Double? = null
    /**
     * The SKU of the default product from the most recent rebuild that found one; it is written
     * alongside priceAmount.
     */
    var selectedSku: String? = null
    private val _apiResult = MutableLiveData<ApiResult<*>>()
    val apiResult = _apiResult

    /**
     * Stays null until selectSku runs, and null means that no plan has been chosen yet. The
     * rebuild treats null as "use the configured default" and non-null as "use this SKU".
     */
    private val selectedSkuFlow = MutableStateFlow<String?>(null)
    /**
     * Public so the screen can toggle it; each change triggers a full rebuild.
     */
    val footerExpandedFlow = MutableStateFlow(false)


    /**
     * Updates both the flow and the LiveData. The flow drives the rebuild, and the LiveData copy
     * gives the UI the choice at once.
     */
    fun selectSku(sku: String) {
        selectedSkuFlow.value = sku
        _iapViewState.value = _iapViewState.value?.copy(iapChoice = sku)
    }

    /**
     * Holds the showTrial value computed by the latest rebuild.
     */
    var trialEligible: Boolean? = null
    var paywallName: String? = null
    /**
     * Set only by trackEventWithEntry, and sent as "N/A" in paywall properties while it is null.
     */
    var entryPoint: String? = null

    private val resources = context.resources

    /**
     * Immutable snapshot that the screen renders; each field is replaced by copy, never mutated.
     */
    data class IapViewState(
        val footerExpanded: Boolean = false,
        val iap: List<IapListItem> = listOf(),
        val iapChoice: String? = null,
        val products: List<PurchaseOptionItem> = listOf(),
        val purchaseCta: String? = null,
        val selectedPaywallConfig: PaywallConfig? = null,
        val showTrial: Boolean? = null,
        val footerBlurb: String? = null,
    )


    /**
     * Holds one combined emission; its component order must match the destructuring in collect.
     */
    private data class SuperGregInfo(
        val iapChoiceFlow: String?,
        val isEligibleForTrial: Boolean,
        val products: List<PurchaseProduct>,
        val isExpanded: Boolean,
        val paywallConfig: AppConfigPaywall?
    )

    init {
        // Rebuild the paywall state whenever selection, trial eligibility, products, footer or config change
        viewModelScope.launch {
            // combine emits only after all five flows have produced a value, and then it emits
            // again whenever any of them changes.
            combine(
                selectedSkuFlow.asStateFlow(),
                billingRepository.isEligibleForTrial,
                productsFlow,
                footerExpandedFlow,
                paywallConfigFlow,
            ) { selectedSku, isEligibleForTrial, products, isExpanded, paywallConfig: AppConfigPaywall? ->
                SuperGregInfo(selectedSku, isEligibleForTrial, products, isExpanded, paywallConfig)
            }.collect { (iapChoiceFlow, isEligibleForTrial, products, isExpanded, paywallConfig) ->

                val selectedProduct: PurchaseProduct? =
                    products.find { it.sku == iapChoiceFlow }
                val trialPeriod = selectedProduct?.trialPeriod
                // A trial is offered only when the selected product has a trial period and the
                // user is eligible. On the first pass no SKU is chosen, so this is false.
                val showTrial = trialPeriod != null && isEligibleForTrial
                trialEligible = showTrial
                paywallName = paywallConfig?.currentOffering
                val purchaseCta: String = if (showTrial) {
                    // Picks the plural resource from the trial unit, with days as the fallback for
                    // any other unit. For example, a trial of 1 with unit WEEKS uses
                    // R.plurals.weeks with quantity 1.
                    val timeUnitStr = when (trialPeriod?.unit) {
                        ChronoUnit.YEARS -> resources.getQuantityString(
                            R.plurals.years,
                            trialPeriod?.amount ?: 0,
                            trialPeriod?.amount
                        )
                        ChronoUnit.MONTHS -> resources.getQuantityString(
                            R.plurals.months,
                            trialPeriod?.amount ?: 0,
                            trialPeriod?.amount
                        )
                        ChronoUnit.WEEKS -> resources.getQuantityString(
                            R.plurals.weeks,
                            trialPeriod?.amount ?: 0,
                            trialPeriod?.amount
                        )
                        else -> resources.getQuantityString(
                            R.plurals.days,
                            trialPeriod?.amount ?: 0,
                            trialPeriod?.amount
                        )
                    }
                    resources.getString(
                        R.string.try_free_for_,
                        timeUnitStr
                    )
                } else {
                    resources.getString(R.string.subscribe)
                }

                _iapViewState.value = _iapViewState.value?.copy(purchaseCta = purchaseCta)

                // Works out which plan type counts as chosen. It uses the chosen SKU's type if a
                // SKU is set. Otherwise it takes the default config and matches it by equality
                // against yearly, then monthly, then lifetime.
                val selectedProductForPurchaseOption: PurchaseType? = if (iapChoiceFlow != null) {
                    products.find { it.sku == iapChoiceFlow }?.type
                } else if (paywallConfig != null) {
                    when (resolvePaywallConfig(paywallConfig)) {
                        paywallConfig.offeringConfig?.yearly -> PurchaseType.ANNUAL
                        paywallConfig.offeringConfig?.monthly -> PurchaseType.MONTHLY
                        paywallConfig.offeringConfig?.lifetime -> PurchaseType.LIFETIME
                        else -> null
                    }
                } else {
                    null
                }

                val options = ArrayList<PurchaseOptionItem.OptionItem>()
                // Options are built in SortValueComparator order, so the list order comes from
                // that comparator, not from the store.
                val sortedProducts = products.sortedWith(SortValueComparator())

                sortedProducts.forEach { product ->
                    val cfg = paywallConfig?.configFor(product.type)

                    // A product whose type has no config (or no matching type) is left out of the
                    // options entirely.
                    if (cfg != null) {
                        val sku = product.sku

                        // Before the user picks a plan, selection comes from the config's
                        // isDefaultSelection flag, so more than one option could show as selected.
                        val isSelected = when {
                            iapChoiceFlow != null -> sku == iapChoiceFlow
                            else -> cfg.isDefaultSelection
                        }

                        // A monthly product's crossed-out price is divided by 12; all other types
                        // are divided by 1.
                        val priceModifier = if (
                            product.type == PurchaseType.MONTHLY
                        ) 12f else 1f

                        // Price before the discount is applied, shown next to the offer
                        val oldPrice = cfg.invertedAppliedDiscount?.toDouble()?.takeIf { it != 1.0 }
                            ?.let { discount ->
                                val currency = Currency.getInstance(product.currencyCode)
                                // Worked example for an annual product at 9,990,000 micros with a
                                // factor of 0.5: the result is 19,980,000 micros. Dividing by 1
                                // and then by 1,000,000 gives 19.98, which shows as "$19.98" for
                                // USD. A factor of exactly 1.0 yields no old price.
                                val priceDiff = (product.priceAmountMicros.toFloat() / discount).toFloat()
                                val modded = (priceDiff / priceModifier) / 1_000_000f
                                "${currency?.symbol}${"%.2f".format(modded)}"
                            }

                        options.add(
                            PurchaseOptionItem.OptionItem(
                                itemId = sku.hashCode().toString(),
                                sku = product.sku,
                                title = product.title,
                                price = product.price,
                                selected = isSelected,
                                purchaseType = product.type,
                                currencyCode = product.currencyCode,
                                priceAmountMicros = product.priceAmountMicros,
                                trialPeriod = product.trialPeriod,
                                selectionHighlightTitle = cfg.selectionHighlightTitle.toString(),
                                oldPrice = oldPrice,
                            )
                        )
                    }
                }

                // This is the product whose type matches the chosen or default plan type; it is
                // null when there is no such product or no type.
                val defaultSelectedSkuDetails =
                    products.find { it.type == selectedProductForPurchaseOption }

                // Uses the chosen SKU's config when a SKU is selected. Otherwise it uses the
                // configured default, and it is null when there is no paywall config.
                val currentConfig: PaywallConfig? = when {
                    iapChoiceFlow != null -> {
                        paywallConfig?.let { cfg ->
                            val skuToCheck = products.firstOrNull { it.sku == iapChoiceFlow }
                            cfg.configFor(skuToCheck?.type)
                        }
                    }
                    paywallConfig != null -> resolvePaywallConfig(paywallConfig)
                    else -> null
                }

                // Requires both a config and a matching product. As a side effect it records
                // priceAmount and selectedSku for the default product.
                val loadedProduct = if (
                    currentConfig != null &&
                    defaultSelectedSkuDetails != null
                ) {
                    priceAmount = (defaultSelectedSkuDetails.priceAmountMicros / 1_000_000f).toDouble()
                    selectedSku = defaultSelectedSkuDetails.sku

                    products.find { it.type == selectedProductForPurchaseOption }
                } else {
                    null
                }

                // Auto-selects the default plan only when nothing is chosen. Because selectSku
                // emits on selectedSkuFlow, this starts a second rebuild with iapChoiceFlow set,
                // after which this branch is skipped.
                if (iapChoiceFlow == null && loadedProduct != null && defaultSelectedSkuDetails != null) {
                    selectSku(defaultSelectedSkuDetails.sku)
                }

                // The button text comes from the current config's trial or no-trial variant, and
                // it is null when no config resolved.
                val buttonCta = if (showTrial) {
                    currentConfig?.buttonCtaTrial
                } else currentConfig?.buttonCtaNoTrial

                val optionDetails =
                    if (showTrial) {
                        currentConfig?.selectionDescriptionTrial
                    } else currentConfig?.selectionDescriptionNoTrial

                // Fills placeholders in the footer text. %price% becomes the store's formatted
                // price, and %price_12% becomes the price divided by 12. For example, 59,990,000
                // micros gives 4.999…, which "%.2f" rounds to "5.00".
                val formattedOptionDetails: String? = if (loadedProduct != null && optionDetails != null) {
                    optionDetails.replace("%price%", loadedProduct.price)
                        .replace(
                            "%price_12%",
                            "${
                                Currency.getInstance(loadedProduct.currencyCode)?.symbol
                            }${
                                "%.2f".format(loadedProduct.priceAmountMicros / 12f / 1_000_000f)
                            }",
                        )

                } else {
                    null
                }

                // Reports an error only when there are neither options nor button text, which
                // means the paywall has nothing to sell.
                if (options.isEmpty() && buttonCta == null) {
                    reportError("iap", "no offerings to display")
                }

                val productOptions = ArrayList<PurchaseOptionItem>()
                // The header gets the expanded flag, the configured title, and whether more than
                // one option exists.
                productOptions.add(
                    PurchaseOptionItem.HeaderItem(
                        isExpanded,
                        paywallConfig?.planSelectionTitle,
                        options.size > 1
                    )
                )

                options.forEach { option ->
                    productOptions.add(option)
                }
                val iapList = ArrayList<IapListItem>()
                // Section order is fixed: optional video, header, benefits, an optional trial
                // block, testimonial, ratings, five reviews and footer.
                val showVideo = paywallConfig?.showPaywallVideo == true
                if (showVideo) {
                    iapList.add(IapListItem.Video())
                }
                iapList.add(IapListItem.Header(IapViewItemType.HEADER.name, showTrial))
                iapList.add(IapListItem.Benefits())
                // The trial block appears only under the same condition that produced showTrial.
                if (trialPeriod != null && showTrial) {
                    iapList.add(
                        IapListItem.Trial(
                            IapViewItemType.TRIAL.name,
                            trialPeriod
                        )
                    )
                }
                iapList.add(IapListItem.Testimonial())
                iapList.add(IapListItem.UserRatings())
                iapList.add(
                    IapListItem.UserReviews(
                        IapViewItemType.USER_REVIEWS.name,
                        resources.getString(R.string.user_review_title1),
                        resources.getString(R.string.user_review_description1),
                        resources.getString(R.string.user_review_author1)
                    )
                )
                iapList.add(
                    IapListItem.UserReviews(
                        IapViewItemType.USER_REVIEWS.name,
                        resources.getString(R.string.user_review_title2),
                        resources.getString(R.string.user_review_desc2),
                        resources.getString(R.string.user_review_author2)
                    )
                )
                iapList.add(
                    IapListItem.UserReviews(
                        IapViewItemType.USER_REVIEWS.name,
                        resources.getString(R.string.user_review_title3),
                        resources.getString(R.string.user_review_desc3),
                        resources.getString(R.string.user_review_author3)
                    )
                )
                iapList.add(
                    IapListItem.UserReviews(
                        IapViewItemType.USER_REVIEWS.name,
                        resources.getString(R.string.user_review_title4),
                        resources.getString(R.string.user_review_desc4),
                        resources.getString(R.string.user_review_author4)
                    )
                )
                iapList.add(
                    IapListItem.UserReviews(
                        IapViewItemType.USER_REVIEWS.name,
                        resources.getString(R.string.user_review_title5),
                        resources.getString(R.string.user_review_desc5),
                        resources.getString(R.string.user_review_author5)
                    )
                )
                iapList.add(IapListItem.Footer())

                // A single copy publishes every field at once, so the UI never sees options from
                // one rebuild mixed with text from another.
                _iapViewState.value = _iapViewState.value?.copy(
                    footerExpanded = isExpanded,
                    iap = iapList,
                    products = productOptions,
                    purchaseCta = buttonCta,
                    selectedPaywallConfig = currentConfig,
                    showTrial = showTrial,
                    footerBlurb = formattedOptionDetails,
                )
                // Runs on every rebuild, including footer toggles and the automatic default
                // selection. It reports "N/A" when no plan is chosen or no entry point is known.
                userRepository.sendPaywallProperties(
                    AnalyticsEvent.FUNNEL_PAYWALL_VIEWED.eventName,
                    null,
                    PaywallProperties(
                        offering = paywallConfig?.currentOffering,
                        selectedPlan = iapChoiceFlow ?: "N/A",
                        isTrialEligible = isEligibleForTrial,
                        entryPoint = entryPoint ?: "N/A"
                    )
                )
            }
        }
    }

    /** The CTA: buys the selected plan and logs the tap (ClickDispatcher's SuperGreg branch). */
    fun purchaseEvent(activity: Activity) {
        // Does nothing until a SKU has been selected. The purchase and the tap tracking run as two
        // separate coroutines, so neither waits for the other.
        selectedSkuFlow.value?.let { sku ->
            viewModelScope.launch { JoinSuperGregCoroutine(this@SuperGregViewModel, activity, sku)() }
            viewModelScope.launch { PaywallTapCoroutine(this@SuperGregViewModel)() }
        }
    }

    /**
     * Suspends the caller until the restore coroutine object finishes.
     */
    suspend fun restorePurchases() = RestorePurchasesCoroutine(this)()

    fun trackEvent(event: AnalyticsEvent) {
        analytics.logEventWithoutProperties(event)
    }

    /**
     * A non-null entry point is stored for later paywall-properties calls and logged as
     * "entry_point". A null entry point logs the event without properties and leaves the stored
     * value unchanged.
     */
    fun trackEventWithEntry(event: AnalyticsEvent, entryPoint: String?) {
        entryPoint?.let {
            this.entryPoint = it
            analytics.logEvent(
                event, mapOf(
                    Pair(
                        "entry_point",
                        it
                    )
                )
            )
        } ?: analytics.logEventWithoutProperties(event)
    }

    companion object {
        // First offering flagged as the default selection: yearly, then monthly, then lifetime
        fun resolvePaywallConfig(config: AppConfigPaywall): PaywallConfig? {
            // Returns null when there is no offering config or when none of the three tiers is
            // flagged as the default.
            return config.offeringConfig?.run {
                yearly?.takeIf { it.isDefaultSelection }
                    ?: monthly?.takeIf { it.isDefaultSelection }
                    ?: lifetime?.takeIf { it.isDefaultSelection }
            }
        }

        /**
         * Maps a purchase type to its tier config; a null or unmapped type, or a missing offering
         * config, gives null.
         */
        fun AppConfigPaywall.configFor(type: PurchaseType?): PaywallConfig? =
            offeringConfig?.run {
                when (type) {
                    PurchaseType.LIFETIME -> lifetime
                    PurchaseType.ANNUAL -> yearly
                    PurchaseType.MONTHLY -> monthly
                    else -> null
                }
            }
    }
}
