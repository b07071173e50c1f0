/*
 * Request body for a new comment: the body text and post_id are required, while the mention
 * strings and attached images may be null or absent.
 */
package greg.io.networking.webservices

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import greg.io.models.communityfeed.FeedPostAttachmentImage

@JsonClass(generateAdapter = true)
class CreateCommentBody(
    @Json(name = "body") val body: String,
    @Json(name = "post_id") val postId: String,
    @Json(name = "mentions") val mentions: List<String>?,
    @Json(name = "images") val images: List<FeedPostAttachmentImage>?
)
