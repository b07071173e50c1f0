/*
 * Holds two required strings, serialized as the JSON keys source and image_data; neither may be
 * null.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MediaRequest(
    @Json(name = "source") val source: String,
    @Json(name = "image_data") val imageData: String
)
