/*
 * Holds a trait's icon media and title, both required and non-null.
 */
package greg.io.models.carepage

import greg.io.models.util.RichMedia
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarePageTrait(
  @Json(name = "icon")
  val icon: RichMedia,
  @Json(name = "title")
  val title: String
)
