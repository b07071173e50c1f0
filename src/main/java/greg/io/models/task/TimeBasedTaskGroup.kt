package greg.io.models.task

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The tasks due a given number of days from today, in titled sections.
 */
@JsonClass(generateAdapter = true)
data class TimeBasedTaskGroup(
    @Json(name = "days_away") val daysAway: Int,
    @Json(name = "days_away_title") val daysAwayTitle: String,
    @Json(name = "sections") val sections: List<Section>,
) {
    @JsonClass(generateAdapter = true)
    data class Section(
        @Json(name = "key") val key: String,
        @Json(name = "title") val title: String,
        @Json(name = "tasks") val tasks: List<TaskItem>,
    )
}
