/*
 * Links a media id to a species id, nests an AttributeMeta under species_meta, and carries an
 * optional name and scientific name.
 */
package greg.io.models.species

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpeciesInfoDto(
    @Json(name = "media_id")
    val mediaId: Int,
    @Json(name = "species_id")
    val speciesId: String,
    @Json(name = "species_meta")
    val attributeMeta: AttributeMeta,
    @Json(name = "name")
    val name: String?,
    @Json(name = "scientific_name")
    val scientificName: String?
)
