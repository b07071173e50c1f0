/*
 * Gathers the JSON bodies sent to the user endpoints as plain classes whose snake_case keys are
 * set by @Json annotations. None of them has behaviour of its own; each is encoded by its own
 * Moshi adapter.
 */
package greg.io.networking.webservices

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only a namespace for the bodies of the user endpoints (UserApi).
 */
class UserRequestBody {
    /**
     * properties is a free-form map whose values may be of any type, and the whole map may be
     * null.
     */
    @JsonClass(generateAdapter = true)
    class AnalyticEvent(
        @Json(name = "event_name") val eventName: String,
        @Json(name = "properties") val properties: Map<String, Any>?,
    )

    /**
     * Only eventName is required; the app open state and the paywall details may both be null.
     */
    @JsonClass(generateAdapter = true)
    class FunnelEvent(
        @Json(name = "event_name") val eventName: String,
        @Json(name = "app_open_state") val appOpenState: String?,
        @Json(name = "paywall_properties") val paywallProperties: PaywallProperties?,
    )

    /**
     * selectedPlan, isTrialEligible and entryPoint are required, while offering may be null.
     */
    @JsonClass(generateAdapter = true)
    class PaywallProperties(
        @Json(name = "offering") val offering: String?,
        @Json(name = "selected_plan") val selectedPlan: String,
        @Json(name = "is_trial_eligible") val isTrialEligible: Boolean,
        @Json(name = "entry_point") val entryPoint: String,
    )

    /**
     * Sent either as the device location (latitude, longitude, accuracy) or as the chosen home city
     * (cityId, homeLat, homeLng).
     */
    @JsonClass(generateAdapter = true)
    class SaveRegion(
        @Json(name = "city_id") val cityId: Int? = null,
        @Json(name = "home_lat") val homeLat: Double? = null,
        @Json(name = "home_lng") val homeLng: Double? = null,
        @Json(name = "accuracy") val accuracy: Double? = null,
        @Json(name = "latitude") val latitude: Double? = null,
        @Json(name = "longitude") val longitude: Double? = null,
    )

    /**
     * Every field is nullable but has no default, so callers pass each one explicitly;
     * personaOptions is sent under the key "persona".
     */
    @JsonClass(generateAdapter = true)
    class UpdateSettings(
        @Json(name = "first_name") val firstName: String?,
        @Json(name = "username") val username: String?,
        @Json(name = "bio") val bio: String?,
        @Json(name = "goal_type") val goalType: String?,
        @Json(name = "units") val units: String?,
        @Json(name = "is_public") val isPublic: Boolean?,
        @Json(name = "referral_source") val referralSource: String?,
        @Json(name = "persona") val personaOptions: List<String>?,
        @Json(name = "experience_level") val experienceLevel: String?,
        @Json(name = "plant_count_bucket") val plantCountBucket: String?,
        @Json(name = "has_watering_notifications_enabled") val wateringNotificationsEnabled: Boolean?,
        @Json(name = "has_auto_weather_updates_enabled") val autoWeatherUpdatesEnabled: Boolean?,
    )
}
