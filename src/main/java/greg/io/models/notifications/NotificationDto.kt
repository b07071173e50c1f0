/*
 * Carries one notification as read from JSON. It has five required fields: id, created_at, title,
 * push_type and state. The other eight fields are optional and default to null when their key is
 * absent. The "data" payload is kept as an org.json JSONObject.
 */
package greg.io.models.notifications

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant
import org.json.JSONObject

/**
 * The adapter's reflective constructor lookup and its bit mask both depend on this parameter
 * order.
 */
@JsonClass(generateAdapter = true)
data class NotificationDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "created_at")
    val createdAt: Instant,
    @Json(name = "title")
    val title: String,
    @Json(name = "body")
    val body: String? = null,
    @Json(name = "image_url")
    val imageUrl: String? = null,
    @Json(name = "badge_count")
    val badgeCount: Int? = null,
    @Json(name = "data")
    val data: JSONObject? = null,
    @Json(name = "push_type")
    val pushType: String,
    @Json(name = "state")
    val state: String,
    @Json(name = "associated_user_id")
    val associatedUserId: Int? = null,
    @Json(name = "associated_user_profile_url")
    val associatedUserProfileUrl: String? = null,
    @Json(name = "associated_user_avatar_thumbnail")
    val associatedUserAvatarThumbnail: String? = null,
    @Json(name = "suggested_action")
    val suggestedAction: String? = null,
)
