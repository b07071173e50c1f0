/*
 * Groups an optional title with an optional list of EntryDetails, filed under the timeline events
 * report section.
 */
package greg.io.models.plant

import app.cyvato.ReportSection

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TimelineEventsItem(
  @Json(name = "title")
  val title: String?,
  @Json(name = "entries")
  val entries: List<EntryDetails>?,
) : PlantCardItem(ReportSection.timeline_events)
