/*
 * Holds optional rating prompt data read from JSON. Each of the three fields may be null.
 */
package greg.io.models.plant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlantRatingDto(
    @Json(name = "needs_rating") val needsRating: Boolean?,
    @Json(name = "prompt_text") val promptText: String?,
    @Json(name = "rating_url") val ratingUrl: String?
)
