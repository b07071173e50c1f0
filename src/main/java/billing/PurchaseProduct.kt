package billing

import purchase.PurchaseTypeEntry
import java.time.temporal.ChronoUnit

/** A store product the paywall offers, from a billing package. */
data class PurchaseProduct(
    val sku: String,
    override val type: PurchaseType?,
    val title: String,
    val description: String,
    val price: String,
    val priceAmountMicros: Long,
    val subscriptionPeriod: String,
    val currencyCode: String,
    val trialPeriod: TrialPeriod?,
) : PurchaseTypeEntry

/** sortValue orders the paywall's plans: yearly first. */
enum class PurchaseType(val sortValue: Int) {
    ANNUAL(0), MONTHLY(1), LIFETIME(2), WATER_REMINDERS_LIFETIME(3)
}

/** A free trial's length, e.g. 3 DAYS. */
data class TrialPeriod(val amount: Int, val unit: ChronoUnit)
