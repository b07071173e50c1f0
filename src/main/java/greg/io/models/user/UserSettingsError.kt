/*
 * Holds per-field validation messages for username and first_name; either list may be absent.
 */
package greg.io.models.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSettingsError(
    @Json(name = "username")
    val usernameErrors: List<String>?,
    @Json(name = "first_name")
    val firstNameErrors: List<String>?
)
