/*
 * Describes an insight shown as a FeedItem. Only id and isPremium are non-null, so with Moshi's
 * generated adapter the JSON must carry id and is_premium. The other keys, including the Float
 * score, may be missing or null.
 */
package greg.io.models.communityfeed

import feed.FeedItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedItemInsight(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String?,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "body") val body: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "photo_url") val photoUrl: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "action_text") val actionText: String?,
    @Json(name = "action_url") val actionUrl: String?,
    @Json(name = "score") val score: Float?,
    @Json(name = "is_premium") val isPremium: Boolean,
    @Json(name = "locked_title") val lockedTitle: String?
) : FeedItem()
