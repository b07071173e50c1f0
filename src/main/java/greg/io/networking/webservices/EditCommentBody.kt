/*
 * Request body for editing a comment. Every field is optional: the new text, a bodyUpdated flag
 * sent as body_updated, the mentions and the images.
 */
package greg.io.networking.webservices

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import greg.io.models.communityfeed.FeedPostAttachmentImage

@JsonClass(generateAdapter = true)
class EditCommentBody(
    @Json(name = "body") val body: String?,
    @Json(name = "body_updated") val bodyUpdated: Boolean?,
    @Json(name = "mentions") val mentions: List<String>?,
    @Json(name = "images") val images: List<FeedPostAttachmentImage>?
)
