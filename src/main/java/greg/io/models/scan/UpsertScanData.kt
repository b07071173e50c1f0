/*
 * Holds one scan record in the shape of a JSON object. The record covers session and media
 * references, pot size and window distance as Doubles, species, genus and family entries that each
 * carry a Float confidence and a Boolean confirmed flag, several AttributeMeta entries, an
 * environment string, and two lists, one of Ints and one of Floats. Every property is nullable and
 * defaults to null, so an object built from any subset of keys is valid.
 */
package greg.io.models.scan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import greg.io.models.species.AttributeMeta
import java.time.Instant

@JsonClass(generateAdapter = true)
data class UpsertScanData(
    @Json(name = "id") val id: String? = null,
    @Json(name = "scan_session_uuid") val scanSessionUuid: String? = null,
    @Json(name = "created_at") val createdAt: Instant? = null,
    @Json(name = "updated_at") val updatedAt: Instant? = null,
    @Json(name = "cover_media_id") val coverMediaId: Int? = null,
    @Json(name = "pot_size_meters") val potSizeMeters: Double? = null,
    @Json(name = "pot_size_meta") val potSizeMeta: AttributeMeta? = null,
    @Json(name = "window_distance_meters") val windowDistanceMeters: Double? = null,
    @Json(name = "window_distance_meta") val windowDistanceMeta: AttributeMeta? = null,
    @Json(name = "species") val species: IdentifiedTaxonData? = null,
    @Json(name = "species_confidence") val speciesConfidence: Float? = null,
    @Json(name = "species_confirmed") val speciesConfirmed: Boolean? = null,
    @Json(name = "genus") val genus: IdentifiedTaxonData? = null,
    @Json(name = "genus_confidence") val genusConfidence: Float? = null,
    @Json(name = "genus_confirmed") val genusConfirmed: Boolean? = null,
    @Json(name = "family") val family: IdentifiedTaxonData? = null,
    @Json(name = "family_confidence") val familyConfidence: Float? = null,
    @Json(name = "family_confirmed") val familyConfirmed: Boolean? = null,
    @Json(name = "id_meta") val idMeta: AttributeMeta? = null,
    @Json(name = "environment") val environment: String? = null,
    @Json(name = "environment_meta") val environmentMeta: AttributeMeta? = null,
    @Json(name = "alternate_species") val alternateSpecies: List<Int>? = null,
    @Json(name = "alternate_species_confidence") val alternateSpeciesConfidence: List<Float>? = null,
)
