/*
 * Holds one required Boolean, read from and written to the key success.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnlikeResponse(
  @Json(name = "success")
  val success: Boolean
)
