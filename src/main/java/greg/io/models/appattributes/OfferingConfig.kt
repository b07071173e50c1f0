/*
 * Groups optional paywall configurations for monthly, yearly and lifetime plans; each may be
 * absent or null in JSON.
 */
package greg.io.models.appattributes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfferingConfig(
    @Json(name = "monthly")
    val monthly: PaywallConfig?,
    @Json(name = "yearly")
    val yearly: PaywallConfig?,
    @Json(name = "lifetime")
    val lifetime: PaywallConfig?,
)
