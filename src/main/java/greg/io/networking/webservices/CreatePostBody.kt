/*
 * Request body for a new post. Only type is required; title, body, privilege, the mention, image
 * and plant lists, and the private flag stored as isPrivate may each be null or absent.
 */
package greg.io.networking.webservices

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import greg.io.models.communityfeed.FeedPostAttachmentImage
import unnamed.FeedUpsertPlantCard

@JsonClass(generateAdapter = true)
class CreatePostBody(
    @Json(name = "title") val title: String?,
    @Json(name = "type") val type: String,
    @Json(name = "body") val body: String?,
    @Json(name = "mentions") val mentions: List<String>?,
    @Json(name = "images") val images: List<FeedPostAttachmentImage>?,
    @Json(name = "plants") val plants: List<FeedUpsertPlantCard>?,
    @Json(name = "private") val isPrivate: Boolean?,
    @Json(name = "privilege") val privilege: String?
)
