/*
 * Holds one gallery page: a required cursor string and a required list of media items.
 */
package greg.io.models.plant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlantGalleryResponse(
    @Json(name = "cursor") val cursor: String,
    @Json(name = "media") val media: List<PlantGalleryMedia>,
)
