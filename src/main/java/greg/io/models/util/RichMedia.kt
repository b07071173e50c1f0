/*
 * Holds a media item with required content URL and type and optional thumbnail URL and id, mapped
 * to snake_case JSON names.
 */
package greg.io.models.util

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RichMedia(
    @Json(name = "content_url") val contentUrl: String,
    @Json(name = "thumbnail_url") val thumbnailUrl: String?,
    @Json(name = "type") val type: String,
    @Json(name = "id") val id: Int?
)
