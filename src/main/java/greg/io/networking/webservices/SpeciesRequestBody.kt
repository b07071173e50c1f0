/*
 * Groups three species-related request bodies whose JSON keys come from their @Json names.
 * generateAdapter = true makes Moshi codegen produce their adapters. Every property is nullable,
 * so missing or null keys are accepted.
 */
package greg.io.networking.webservices

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

object SpeciesRequestBody {
    @JsonClass(generateAdapter = true)
    class Edit(
        @Json(name = "plant_id") val plantId: String?,
        @Json(name = "species_id") val speciesId: String?,
    )

    @JsonClass(generateAdapter = true)
    class Search(
        @Json(name = "q") val text: String?,
        @Json(name = "offset") val offset: Int?,
        @Json(name = "plant_id") val plantId: String?,
    )

    @JsonClass(generateAdapter = true)
    class SearchScientificName(
        @Json(name = "scientific_name")
        val scientificName: String?
    )
}
