package greg.io.models.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body for Google sign-in.
 *
 * @param firstName       first name (optional)
 * @param fullName        full name (optional)
 * @param token           the Google ID token
 */
@JsonClass(generateAdapter = true)
data class IDPGoogleSignInRequest(
    @Json(name = "first_name")       val firstName: String?,
    @Json(name = "full_name")         val fullName: String?,
    @Json(name = "google_id_token") val token: String,
)
