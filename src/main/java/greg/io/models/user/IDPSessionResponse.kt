package greg.io.models.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Session object inside [IDPWrappedResponse].
 *
 * @param accessToken   access token (nullable)
 * @param refreshToken  refresh token (nullable)
 * @param expiresIn     time until the access token expires (nullable)
 */
@JsonClass(generateAdapter = true)
data class IDPSessionResponse(
    @Json(name = "access_token")  val accessToken: String?,
    @Json(name = "refresh_token") val refreshToken: String?,
    @Json(name = "expires_in")    val expiresIn: Double?,
)
