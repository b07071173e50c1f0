package auth

import com.google.gson.annotations.SerializedName
import java.util.Date

// --- Data Classes ---

data class TokenResponse(
    @SerializedName("id_token") val idToken: String,
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("token_type") val type: String,
    @SerializedName("refresh_token") val refreshToken: String?,
    @SerializedName("expires_at") val expiresAt: Date,
    @SerializedName("scope") val scope: String?
)
