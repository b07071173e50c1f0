/*
 * Pairs a tag name with its display name; either one may be null.
 */
package greg.io.models.species

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpeciesCommunityTag(
    @Json(name = "name") val name: String?,
    @Json(name = "display_name") val displayName: String?
)
