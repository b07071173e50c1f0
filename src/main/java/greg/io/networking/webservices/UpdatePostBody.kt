package greg.io.networking.webservices

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import greg.io.models.communityfeed.FeedPostAttachmentImage
import unnamed.FeedUpsertPlantCard

/**
 * The [UpdatePostBody] class stores information about the post the user is editing.
 *
 * @property title The new title of post if edited.
 * @property titleUpdated If the post title has been updated or not.
 * @property body The new body of the post if edited.
 * @property bodyUpdated If the body of the post has been updated or not.
 * @property plants The list of plants in the post.
 * @property images The edited list of images of the post.
 * @property mentions The edited list of mentions of the post.
 */
@JsonClass(generateAdapter = true)
class UpdatePostBody(

        @Json(name = "title") val title: String?,

        @Json(name = "title_updated") val titleUpdated: Boolean?,

        @Json(name = "body") val body: String?,

        @Json(name = "body_updated") val bodyUpdated: Boolean?,

        @Json(name = "plants") val plants: List<FeedUpsertPlantCard>?,

        @Json(name = "images") val images: List<FeedPostAttachmentImage>?,

        @Json(name = "mentions") val mentions: List<String>?
)
