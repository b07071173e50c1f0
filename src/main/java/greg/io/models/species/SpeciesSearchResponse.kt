/*
 * A species search reply; its results key must be present and non-null.
 */
package greg.io.models.species

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import greg.io.models.plant.SpeciesDto

@JsonClass(generateAdapter = true)
data class SpeciesSearchResponse(
    @Json(name = "results") val results: List<SpeciesDto>,
)
