/*
 * Models a JSON record with required id, task_type and action strings and an optional attributes
 * object.
 */
package greg.io.models.task

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompletedTask(
    @Json(name = "id")
    val id: String,
    @Json(name = "task_type")
    val taskType: String,
    @Json(name = "action")
    val action: String,
    @Json(name = "attributes")
    val attributes: TaskAttributes?,
)
