/*
 * Models one gallery media item read from JSON. Only url may be null, and created_at is parsed by
 * whatever Instant adapter the Moshi instance supplies.
 */
package greg.io.models.plant

import java.time.Instant
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlantGalleryMedia(
    @Json(name = "media_id") val mediaId: Int,
    @Json(name = "url") val url: String?,
    @Json(name = "is_moment") val isMoment: Boolean,
    @Json(name = "cover") val cover: Boolean,
    @Json(name = "date") val date: String,
    @Json(name = "created_at") val createdAt: Instant
)
