/*
 * Request body pairing the original access token with a refresh token, both required.
 */
package greg.io.models.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IDPRefreshTokenRequest(
    @Json(name = "original_token")
    val accessToken: String,

    @Json(name = "refresh_token")
    val refreshToken: String
)
