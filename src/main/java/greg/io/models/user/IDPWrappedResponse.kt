package greg.io.models.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response that wraps a message and a session.
 * Matches: { "message": "...", "session": { ... } }
 */
@JsonClass(generateAdapter = true)
data class IDPWrappedResponse(
    @Json(name = "message")   val message: String,
    @Json(name = "session")   val session: IDPSessionResponse,
)
