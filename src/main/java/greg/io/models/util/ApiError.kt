/*
 * Holds an API error's status code and optional message, both defaulted.
 */
package greg.io.models.util

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiError(
    val statusCode: Int = 0,
    val statusMessage: String? = null
)
