/*
 * Holds the task groups and counts their tasks across sections; a null group list counts as zero.
 */
package greg.io.models.task

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TasksResponse(
    @Json(name = "time_based_groups") val timeBasedGroups: List<TimeBasedTaskGroup>?,
)

fun TasksResponse.totalTaskCount(): Int =
    timeBasedGroups.orEmpty().sumOf { group -> group.sections.sumOf { it.tasks.size } }

/**
 * Example: a group at daysAway 0 with 3 tasks and one at 1 with 2 tasks give 3 here and 5 in
 * totalTaskCount.
 */
fun TasksResponse.todayTaskCount(): Int =
    timeBasedGroups.orEmpty().filter { it.daysAway == 0 }
        .sumOf { group -> group.sections.sumOf { it.tasks.size } }
