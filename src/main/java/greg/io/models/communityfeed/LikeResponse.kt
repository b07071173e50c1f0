/*
 * Holds one required integer, mapped to and from the JSON key success.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LikeResponse(@Json(name = "success") val success: Int)
