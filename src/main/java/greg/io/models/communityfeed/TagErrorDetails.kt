/*
 * Holds an error's integer code and message, both required when read from JSON.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagErrorDetails(
    @Json(name = "code") val code: Int,
    @Json(name = "message") val message: String
)
