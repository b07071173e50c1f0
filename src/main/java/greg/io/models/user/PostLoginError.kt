/*
 * Moshi data model holding an optional list of nullable strings under the key email.
 */
package greg.io.models.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostLoginError(
    @param:Json(name = "email")
    val email: List<String?>?,
)
