/*
 * Holds a plant card's indoor sunlight data as nullable properties bound to snake_case JSON keys,
 * which IndoorSunlightItemJsonAdapter reads and writes.
 */
package greg.io.models.plant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.cyvato.ReportSection

/**
 * Only isHealthy and ctaText have defaults, so the adapter tracks just those two in its mask.
 * Every instance passes ReportSection.indoor_sunlight to PlantCardItem.
 */
@JsonClass(generateAdapter = true)
data class IndoorSunlightItem(
    @Json(name = "is_healthy") val isHealthy: Boolean? = null,
    @Json(name = "cta_text") val ctaText: String? = null,
    @Json(name = "cta_text_formatted") val ctaTextFormatted: String?,
    @Json(name = "distance_to_window_zone") val distanceToWindowZone: Int?,
    @Json(name = "distance_to_window_zone_labels") val distanceToWindowZoneLabels: List<String>?,
    @Json(name = "axis") val axis: List<String>?,
    @Json(name = "direct_sunlight") val directSunlight: Boolean?,
    @Json(name = "status") val status: String?,
    @Json(name = "indoor_sunlight_status_title") val indoorSunlightStatusTitle: String?,
    @Json(name = "indoor_sunlight_status_enum") val indoorSunlightStatusEnum: Int?,
    @Json(name = "environ_type") val environType: String?,
    @Json(name = "grow_light") val growLight: Boolean?,
)
    : PlantCardItem(ReportSection.indoor_sunlight)
