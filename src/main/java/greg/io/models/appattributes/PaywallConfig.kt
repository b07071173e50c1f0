/*
 * Describes one paywall option decoded from snake_case JSON keys; only isDefaultSelection is a
 * non-null Boolean, so it is the one field a payload must carry, while every other value may be
 * absent or null.
 */
package greg.io.models.appattributes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi looks up PaywallConfigJsonAdapter for this class, and that
 * adapter enforces this nullability when reading.
 */
@JsonClass(generateAdapter = true)
data class PaywallConfig(
    @Json(name = "inverted_applied_discount")
    val invertedAppliedDiscount: Double?,
    @Json(name = "is_default_selection")
    val isDefaultSelection: Boolean,
    @Json(name = "selection_highlight_title")
    val selectionHighlightTitle: String?,
    @Json(name = "selection_description_trial")
    val selectionDescriptionTrial: String?,
    @Json(name = "selection_description_no_trial")
    val selectionDescriptionNoTrial: String?,
    @Json(name = "entitlement")
    val entitlement: String?,
    @Json(name = "button_cta_trial")
    val buttonCtaTrial: String?,
    @Json(name = "button_cta_no_trial")
    val buttonCtaNoTrial: String?,
)
