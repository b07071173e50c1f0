/*
 * Wraps the results array of tag details, which is required when parsed.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagResponse(
    @Json(name = "results") val results: List<TagDetails>
)
