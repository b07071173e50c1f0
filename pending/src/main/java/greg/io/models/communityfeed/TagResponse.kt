package greg.io.models.communityfeed

import moshi.Json
import moshi.JsonClass

/**
 * Each TagDetails result requires all four of its string fields.
 */
@JsonClass(generateAdapter = true)
data class TagResponse(
    @Json(name = "results") val results: List<TagDetails>
)
