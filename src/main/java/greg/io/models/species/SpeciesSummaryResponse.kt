/*
 * A species summary: its species info is required, and its care guides are optional and default to
 * null.
 */
package greg.io.models.species

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import greg.io.models.plant.GuidesItem
import greg.io.models.plant.SpeciesInfoItem

@JsonClass(generateAdapter = true)
data class SpeciesSummaryResponse(
    @Json(name = "species_info") val speciesInfo: SpeciesInfoItem,
    @Json(name = "care_guides") val careGuides: List<GuidesItem>? = null,
)
