/*
 * Holds one feed comment. Its non-null properties (id, postId, createdAt, author, likeCount,
 * likesByUser, commentContent, isPinned) must be present and non-null for CommentJsonAdapter to
 * decode it. updatedAt, region and commenterStats may be missing or null.
 */
package greg.io.models.communityfeed

import greg.io.models.user.UserDto
import java.time.Instant
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Comment(
    @Json(name = "id")
    val id: String,

    @Json(name = "post_id")
    val postId: String,

    @Json(name = "created_at")
    val createdAt: Instant,

    @Json(name = "updated_at")
    val updatedAt: Instant?,

    @Json(name = "author")
    val author: UserDto,

    @Json(name = "region")
    val region: FeedItemRegion?,

    @Json(name = "like_count")
    val likeCount: Int,

    @Json(name = "likes_by_user")
    val likesByUser: Int,

    @Json(name = "comment_content")
    val commentContent: FeedItemContent,

    @Json(name = "commenter_stats")
    val commenterStats: CommenterStats?,

    @Json(name = "is_pinned")
    val isPinned: Boolean,
)
