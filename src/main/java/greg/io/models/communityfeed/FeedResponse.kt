package greg.io.models.communityfeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both cursor and feed are required. An empty feed list is accepted.
 */
@JsonClass(generateAdapter = true)
data class FeedResponse(

    @Json(name = "cursor")
    val cursor: String,

    /*** The individual sections that make up the community feed */
    @Json(name = "feed")
    val feed: List<FeedSection>,
)
