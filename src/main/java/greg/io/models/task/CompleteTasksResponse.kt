/*
 * Models a JSON response carrying a required list of ids and an optional list of time-based task
 * groups.
 */
package greg.io.models.task

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompleteTasksResponse(
    @Json(name = "ids")
    val ids: List<String>,
    @Json(name = "updated_time_based_groups")
    val updatedTimeBasedGroups: List<TimeBasedTaskGroup>?,
)
