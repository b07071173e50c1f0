/*
 * Holds a taxon's nullable numeric id and optional scientific name, mapped from JSON by Moshi.
 */
package greg.io.models.scan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdentifiedTaxonData(
    @Json(name = "id") val id: Int?,
    @Json(name = "scientific_name") val scientificName: String? = null
)
