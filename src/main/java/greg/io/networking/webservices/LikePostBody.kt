/*
 * Carries a post id and a dislike flag, mapped to the JSON keys post_id and is_dislike.
 */
package greg.io.networking.webservices

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LikePostBody(
    @Json(name = "post_id")
    val postId: String,
    @Json(name = "is_dislike")
    val isDislike: Boolean
)
