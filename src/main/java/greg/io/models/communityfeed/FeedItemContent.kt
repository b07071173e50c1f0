/*
 * Holds a feed item's title, body, images, plant cards and mentions; every field and every list
 * element may be null, so every JSON key is optional.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedItemContent(
    @Json(name = "title") val title: String?,
    @Json(name = "body") val body: String?,
    @Json(name = "images") val images: List<FeedPostAttachmentImage?>?,
    @Json(name = "plant_cards") val plantCards: List<FeedPostPlantCard?>?,
    @Json(name = "mentions") val mentions: List<String?>?
)
