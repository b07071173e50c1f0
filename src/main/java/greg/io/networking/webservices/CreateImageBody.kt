/*
 * Request body pairing a source string with image data; both are required and non-null.
 */
package greg.io.networking.webservices

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CreateImageBody(
    @Json(name = "source") val source: String,
    @Json(name = "image_data") val imageData: String
)
