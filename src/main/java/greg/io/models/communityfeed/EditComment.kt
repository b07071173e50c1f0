/*
 * Holds a comment's body, a body-updated flag, mentions and images; every field and list element
 * may be null or absent in JSON.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditComment(
    @Json(name = "body") val body: String?,
    @Json(name = "body_updated") val bodyUpdated: Boolean?,
    @Json(name = "mentions") val mentions: List<String?>?,
    @Json(name = "images") val images: List<FeedPostAttachmentImage?>?
)
