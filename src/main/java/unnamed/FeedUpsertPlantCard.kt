package unnamed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A plant card attached to a post being created or edited.
 */
@JsonClass(generateAdapter = true)
data class FeedUpsertPlantCard(
    @Json(name = "id") val id: String,
    @Json(name = "sort_index") val sortIndex: Int,
)
