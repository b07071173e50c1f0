/*
 * Moshi-mapped survey choice whose label and sort_index must both be present and non-null.
 */
package greg.io.models.onboarding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyOption(
  @Json(name = "label")
  val label: String,
  @Json(name = "sort_index")
  val sortIndex: Int,
)
