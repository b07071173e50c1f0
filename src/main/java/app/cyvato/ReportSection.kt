/*
 * Report section types read and written by Moshi through @Json strings that match their constant
 * names.
 */
package app.cyvato

import com.squareup.moshi.Json

enum class ReportSection {
    @Json(name = "health_status") health_status,
    @Json(name = "community") community,
    @Json(name = "light") light,
    @Json(name = "water") water,
    @Json(name = "sunshine") sunshine,
    @Json(name = "weather") weather,
    @Json(name = "timeline_events") timeline_events,
    @Json(name = "expert_help") expert_help,
    @Json(name = "species_info") species_info,
    @Json(name = "fertilizer_info") fertilizer_info,
    @Json(name = "indoor_sunlight") indoor_sunlight,
    @Json(name = "personalized_tips") personalized_tips,
    @Json(name = "care_guides") care_guides,
    @Json(name = "taxonomy") taxonomy,
    loading,
    unknown,
}
