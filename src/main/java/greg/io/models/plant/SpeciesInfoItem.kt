/*
 * Describes species information in which every field is nullable and defaults to null, so the
 * constructor can be called with any subset of them, even none.
 */
package greg.io.models.plant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.cyvato.ReportSection

/**
 * Passes ReportSection.species_info to PlantCardItem; secondaryNames is a single string, while
 * photos is a list.
 */
@JsonClass(generateAdapter = true)
data class SpeciesInfoItem(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "primary_name") val primaryName: String? = null,
    @Json(name = "scientific_name") val scientificName: String? = null,
    @Json(name = "genus") val genus: String? = null,
    @Json(name = "family") val family: String? = null,
    @Json(name = "order") val order: String? = null,
    @Json(name = "secondary_names") val secondaryNames: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "photos") val photos: List<String>? = null
) : PlantCardItem(ReportSection.species_info)
