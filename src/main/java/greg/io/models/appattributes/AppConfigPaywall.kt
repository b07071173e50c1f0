/*
 * Describes paywall display settings as a Moshi-mapped data class; every property is nullable, so
 * any key may be absent or null in JSON.
 */
package greg.io.models.appattributes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppConfigPaywall(
    @Json(name = "show_paywall_video")
    val showPaywallVideo: Boolean?,
    @Json(name = "current_offering")
    val currentOffering: String?,
    @Json(name = "plan_selection_title")
    val planSelectionTitle: String?,
    @Json(name = "offering_config")
    val offeringConfig: OfferingConfig?,
)
