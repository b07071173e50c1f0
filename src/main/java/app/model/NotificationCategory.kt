package app.model

import com.squareup.moshi.Json

/**
 * Constant names equal their Json names, so name() gives that same string.
 */
public enum class NotificationCategory {
    @Json(name = "water_reminder") water_reminder,
    @Json(name = "fertilizer_reminder") fertilizer_reminder,
    @Json(name = "diagnostic") diagnostic,
    @Json(name = "identify_outdoor") identify_outdoor,
    @Json(name = "identify_indoor") identify_indoor,
    @Json(name = "identify") identify,
    @Json(name = "community") community,
    @Json(name = "buy") buy,
    @Json(name = "light") light,
    @Json(name = "experts") experts,
    @Json(name = "other") other,
    /**
     * unknown alone has no Json name.
     */
    unknown;
}
