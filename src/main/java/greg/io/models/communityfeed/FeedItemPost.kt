/*
 * Describes one community feed post as Moshi reads it, with each property bound to the snake_case
 * key named in its Json annotation.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import feed.FeedItem

import greg.io.models.user.UserDto

import java.time.Instant

/**
 * Non-null properties such as id, createdAt, author, likeCount and likesByUser must be present in
 * the JSON for parsing to succeed.
 */
@JsonClass(generateAdapter = true)
data class FeedItemPost(
    @Json(name = "id") val id: String,
    @Json(name = "created_at") val createdAt: Instant,
    @Json(name = "updated_at") val updatedAt: Instant?,
    @Json(name = "author") val author: UserDto,
    @Json(name = "region") val region: FeedItemRegion?,
    @Json(name = "type") val type: String?,
    @Json(name = "like_count") val likeCount: Int,
    @Json(name = "comment_count") val commentCount: Int?,
    @Json(name = "likes_by_user") val likesByUser: Int,
    @Json(name = "mentions") val mentions: List<String>?,
    @Json(name = "post_content") val postContent: FeedItemContent?,
    @Json(name = "has_pinned_comments") val hasPinnedComments: Boolean?
) : FeedItem()
