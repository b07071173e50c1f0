/*
 * Holds a hashtag's JSON name, display name, follower count and subtitle; all four are required
 * strings, including the count.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TagDetails(
    @Json(name = "name")
    val hashtagName: String,

    @Json(name = "display_name")
    val displayName: String,

    @Json(name = "followers_count")
    val followersCount: String,

    @Json(name = "subtitle")
    val subtitle: String
)
