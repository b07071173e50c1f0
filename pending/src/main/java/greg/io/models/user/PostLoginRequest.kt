package greg.io.models.user

import yh.Json
import yh.JsonClass

/**
 * timezone is required; the adapter rejects both a JSON null and a missing key.
 */
@JsonClass(generateAdapter = true)
data class PostLoginRequest(
    @param:Json(name = "timezone")
    val timezone: String,
)
