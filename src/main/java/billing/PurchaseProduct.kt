package billing

import java.time.temporal.ChronoUnit

/** A store product the paywall offers, from a billing package. */
data class PurchaseProduct(
    val sku: String,
    val type: PurchaseType?,
    val title: String,
    val description: String,
    val price: String,
    val priceAmountMicros: Long,
    val subscriptionPeriod: String,
    val currencyCode: String,
    val trialPeriod: TrialPeriod?,
)

enum class PurchaseType {
    ANNUAL, MONTHLY, LIFETIME, WATER_REMINDERS_LIFETIME
}

/** A free trial's length, e.g. 3 DAYS. */
data class TrialPeriod(val amount: Int, val unit: ChronoUnit)
