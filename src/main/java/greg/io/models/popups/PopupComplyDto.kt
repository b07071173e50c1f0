/*
 * Popup id and state pair, both required strings under same-named JSON keys.
 */
package greg.io.models.popups

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PopupComplyDto(
  @Json(name = "id") val id: String,
  @Json(name = "state") val state: String,
)
