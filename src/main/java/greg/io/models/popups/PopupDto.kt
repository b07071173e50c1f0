/*
 * Popup description with id, type, dismissibility and sort order; every field is required, and the
 * last two use snake_case JSON keys.
 */
package greg.io.models.popups

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PopupDto(
  @Json(name = "id") val id: String,
  @Json(name = "type") val type: String,
  @Json(name = "can_dismiss") val canDismiss: Boolean,
  @Json(name = "sort_index") val sortIndex: Int,
)
