/*
 * Carries a comment id and a dislike flag, mapped to the JSON keys comment_id and is_dislike.
 */
package greg.io.networking.webservices

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LikeCommentBody(
    @Json(name = "comment_id")
    val commentId: String,
    @Json(name = "is_dislike")
    val isDislike: Boolean
)
