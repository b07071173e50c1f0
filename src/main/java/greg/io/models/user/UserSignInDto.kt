/*
 * Describes the signed-in user with three required strings: id, auth0Id (JSON key "auth0_id") and
 * email.
 */
package greg.io.models.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSignInDto(
    @param:Json(name = "id")
    val id: String,
    @param:Json(name = "auth0_id")
    val auth0Id: String,
    @param:Json(name = "email")
    val email: String,
)
