/*
 * Moshi data model carrying a single required timezone string.
 */
package greg.io.models.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostLoginRequest(
    @param:Json(name = "timezone")
    val timezone: String,
)
