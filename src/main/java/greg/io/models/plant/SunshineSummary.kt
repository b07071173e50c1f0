/*
 * Holds three optional text fields, each bound to a JSON key of the same name.
 */
package greg.io.models.plant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SunshineSummary(
  @Json(name = "title")
  val title: String?,
  @Json(name = "subtitle")
  val subtitle: String?,
  @Json(name = "today")
  val today: String?,
)
