/*
 * Holds seven nullable properties under snake_case keys. Title and body each sit beside a Boolean
 * in title_updated or body_updated, and there are lists of plant cards, images and mention
 * strings.
 */
package greg.io.models.communityfeed

import unnamed.FeedUpsertPlantCard
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePost(
  @Json(name = "title")
  val title: String?,
  @Json(name = "title_updated")
  val titleUpdated: Boolean?,
  @Json(name = "body")
  val body: String?,
  @Json(name = "body_updated")
  val bodyUpdated: Boolean?,
  @Json(name = "plants")
  val plants: List<FeedUpsertPlantCard>?,
  @Json(name = "images")
  val images: List<FeedPostAttachmentImage>?,
  @Json(name = "mentions")
  val mentions: List<String>?
)
