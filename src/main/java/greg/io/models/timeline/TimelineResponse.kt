/*
 * Holds one page of timeline entries with a cursor string; the JSON may leave either out or null.
 */
package greg.io.models.timeline

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import greg.io.models.plant.TimelineEventsItem

@JsonClass(generateAdapter = true)
data class TimelineResponse(@Json(name = "cursor") val cursor: String?, @Json(name = "entries") val timelineDetails: List<TimelineEventsItem>?)
