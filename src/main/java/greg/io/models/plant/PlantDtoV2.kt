/*
 * Holds a plant decoded from the JSON keys named in its @Json annotations. PlantDtoV2JsonAdapter
 * reads and writes exactly these eleven keys and rejects missing or null values for the non-null
 * properties.
 */
package greg.io.models.plant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class PlantDtoV2(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,

    @Json(name = "photo")
    val photo: String?,
    @Json(name = "share_url")
    val shareUrl: String,
    @Json(name = "thumbnail_url")
    val thumbnailUrl: String?,

    @Json(name = "species_name")
    val speciesName: String?,
    @Json(name = "species_id")
    val speciesId: Int?,
    @Json(name = "plantcard_sections")
    val plantCardSections: List<PlantCardItem>?,
    @Json(name = "pct_complete")
    val pctComplete: Int,

    @Json(name = "has_fertilizer_reminders_enabled")
    val hasFertilizerRemindersEnabled: Boolean,

    @Json(name = "ignore_growing_window_recommendation")
    val ignoreGrowingWindowRecommendation: Boolean?,
) {
    /**
     * Computed on each access and not written by the adapter; false when plantCardSections is null
     * or contains no SpeciesInfoSection.
     */
    val hasSpeciesInfoSection: Boolean
        get() = plantCardSections?.any { it is PlantCardItem.SpeciesInfoSection } ?: false
}
