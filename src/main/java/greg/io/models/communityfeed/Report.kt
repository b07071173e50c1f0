/*
 * Holds a report: a required type string plus an optional custom reason and optional profile,
 * post, comment, plant, moment or tag ids, all defaulting to null so callers set only those that
 * apply.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Report(
    @Json(name = "type")
    val type: String,
    @Json(name = "custom_reason")
    val customReason: String? = null,
    @Json(name = "profile_id")
    val profileId: Int? = null,
    @Json(name = "post_id")
    val postId: String? = null,
    @Json(name = "comment_id")
    val commentId: String? = null,
    @Json(name = "plant_id")
    val plantId: Int? = null,
    @Json(name = "moment_id")
    val momentId: Int? = null,
    @Json(name = "tag_id")
    val tagId: String? = null
)
