/*
 * Models a task entry read from snake_case JSON. id, target_ts as an Instant, task_type,
 * thumbnail, title and primary_action are required. subtitle, last_done_at, last_action_id,
 * quantifier, secondary_action and attributes may be null. No parameter has a default.
 */
package greg.io.models.task

import greg.io.models.util.RichMedia
import java.time.Instant
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskItem(
    @Json(name = "id")
    val id: String,
    @Json(name = "target_ts")
    val targetTs: Instant,
    @Json(name = "task_type")
    val tasktype: String,
    @Json(name = "thumbnail")
    val thumbnail: RichMedia,
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String?,
    @Json(name = "last_done_at")
    val lastDoneAt: String?,
    @Json(name = "last_action_id")
    val lastActionId: Int?,
    @Json(name = "quantifier")
    val quantifier: String?,
    @Json(name = "primary_action")
    val primaryAction: String,
    @Json(name = "secondary_action")
    val secondaryAction: String?,
    @Json(name = "attributes")
    val attributes: TaskAttributes?,
)
