package greg.io.models.appattributes

import moshi.Json
import moshi.JsonClass

/**
 * Each plan is optional; any subset of monthly, yearly and lifetime may appear.
 */
@JsonClass(generateAdapter = true)
data class OfferingConfig(
    @Json(name = "monthly")
    val monthly: PaywallConfig?,
    @Json(name = "yearly")
    val yearly: PaywallConfig?,
    @Json(name = "lifetime")
    val lifetime: PaywallConfig?,
)
