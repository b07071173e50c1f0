/*
 * Holds FeedItemContent, a nested payload with a required title and an optional body, images,
 * plant cards under the JSON key plant_cards, and mentions. The outer class has no members of its
 * own.
 */
package greg.io.networking.webservices

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import greg.io.models.communityfeed.FeedPostAttachmentImage
import unnamed.FeedUpsertPlantCard

class FeedItemBodyRequest {
    @JsonClass(generateAdapter = true)
    class FeedItemContent(
        @Json(name = "title") val title: String,
        @Json(name = "body") val body: String?,
        @Json(name = "images") val images: List<FeedPostAttachmentImage>?,
        @Json(name = "plant_cards") val plantCards: List<FeedUpsertPlantCard>?,
        @Json(name = "mentions") val mentions: List<String>?
    )
}
