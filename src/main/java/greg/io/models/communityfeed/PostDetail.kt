/*
 * Holds one post: an id, a creation time and an optional update time, the author, an optional
 * region, a type string, two counts, optional content, an optional share URL and an optional
 * comment list. Nullable properties may be absent or null in the JSON.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import greg.io.models.user.UserDto
import java.time.Instant

@JsonClass(generateAdapter = true)
data class PostDetail(
    @Json(name = "id") val id: String,
    @Json(name = "created_at") val createdAt: Instant,
    @Json(name = "updated_at") val updatedAt: Instant?,
    @Json(name = "author") val author: UserDto,
    @Json(name = "region") val region: FeedItemRegion?,
    @Json(name = "type") val type: String,
    @Json(name = "like_count") val likeCount: Int,
    @Json(name = "likes_by_user") val likesByUser: Int,
    @Json(name = "post_content") val postContent: FeedItemContent?,
    @Json(name = "share_url") val shareUrl: String?,
    @Json(name = "comments") val comments: List<Comment>?
)
