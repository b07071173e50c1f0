/*
 * Holds five required, non-null values: HTML header text, title, content type string, thumbnail
 * media and link string.
 */
package greg.io.models.carepage

import greg.io.models.util.RichMedia
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalContentPage(
  @Json(name = "header_html")
  val headerHtml: String,
  @Json(name = "title")
  val title: String,
  @Json(name = "content_type")
  val contentType: String,
  @Json(name = "thumbnail")
  val thumbnail: RichMedia,
  @Json(name = "link")
  val link: String
)
