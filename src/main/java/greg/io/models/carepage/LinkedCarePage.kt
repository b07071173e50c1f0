/*
 * Pairs a required type string with a required title string.
 */
package greg.io.models.carepage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkedCarePage(
  @Json(name = "type")
  val type: String,
  @Json(name = "title")
  val title: String
)
