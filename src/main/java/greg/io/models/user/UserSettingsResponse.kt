/*
 * Holds one page of user settings: a required count, nullable next and previous strings, and a
 * required list of UserSettingsDto results, each bound to its JSON key by @Json.
 */
package greg.io.models.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSettingsResponse(
    @param:Json(name = "count")
    val count: Int,
    @param:Json(name = "next")
    val next: String?,
    @param:Json(name = "previous")
    val previous: String?,
    @param:Json(name = "results")
    val results: List<UserSettingsDto>,
)
