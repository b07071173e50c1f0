/*
 * Response envelope whose required popups key holds the list of PopupDto entries.
 */
package greg.io.models.popups

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PopupsResponse(@Json(name = "popups") val popups: List<PopupDto>)
