/*
 * Holds a user's account and settings record as it travels to and from JSON through Moshi. Each
 * property maps to the snake_case key in its @Json annotation. The ten non-nullable properties
 * must be present and non-null in the JSON, while every nullable one may be absent.
 */
package greg.io.models.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model.UnitSystem

/**
 * This annotation makes Moshi look up UserSettingsDtoJsonAdapter by name. Two keys differ from
 * their properties beyond case: "user" fills userId and "persona" fills personaOptions.
 */
@JsonClass(generateAdapter = true)
data class UserSettingsDto(
    @Json(name = "user")
    val userId: String,
    @Json(name = "email")
    val email: String,
    @Json(name = "first_name")
    val firstName: String,
    @Json(name = "username")
    val username: String,
    @Json(name = "bio")
    val bio: String?,
    @Json(name = "timezone")
    val timezone: String,
    @Json(name = "units")
    val units: UnitSystem?,
    @Json(name = "city")
    val city: City?,
    @Json(name = "hide_city")
    val hideCity: Boolean?,
    @Json(name = "has_location_onboarded")
    val hasLocationOnboarded: Boolean,
    @Json(name = "goal_type")
    val goalType: String?,
    @Json(name = "is_public")
    val isPublic: Boolean?,
    @Json(name = "share_url")
    val shareUrl: String?,
    @Json(name = "avatar_url")
    val avatarUrl: String?,
    @Json(name = "has_watering_notifications_enabled")
    val wateringNotificationsEnabled: Boolean,
    @Json(name = "has_auto_weather_updates_enabled")
    val autoWeatherUpdatesEnabled: Boolean,
    @Json(name = "has_follow_notifications_enabled")
    val followNotificationsEnabled: Boolean,
    @Json(name = "has_like_notifications_enabled")
    val likeNotificationsEnabled: Boolean,
    @Json(name = "points")
    val points: Int?,
    @Json(name = "last_login_at")
    val lastLoginAt: String?,
    @Json(name = "is_verified")
    val isVerified: Boolean?,
    @Json(name = "is_staff")
    val isStaff: Boolean?,
    @Json(name = "referral_source")
    val referralSource: String?,
    @Json(name = "persona")
    val personaOptions: List<String>?,
    @Json(name = "experience_level")
    val experienceLevel: String?,
    @Json(name = "plant_count_bucket")
    val plantCountBucket: String?,
)
