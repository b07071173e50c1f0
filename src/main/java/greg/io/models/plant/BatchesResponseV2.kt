/*
 * Moshi-mapped plant batch response: count is mandatory, while weather, sunshine and plants may be
 * absent or null.
 */
package greg.io.models.plant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class BatchesResponseV2(
  @Json(name = "count")
  val count: Int,
  @Json(name = "weather")
  val weather: Weather?,
  @Json(name = "sunshine")
  val sunshine: Sunshine?,
  @Json(name = "plants")
  val plants: List<PlantDtoV2>?,
)
