/*
 * Describes one personalized tip with a required type, sort index, icon URLs, title, description
 * and detail-page flag, plus an optional last-acknowledged Instant and UX overrides, filed under
 * the personalized tips report section.
 */
package greg.io.models.plant

import app.cyvato.ReportSection

import java.time.Instant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TipsItem(
  /**
   * Specify the type of tip in this section
   */
  @Json(name = "type")
  val tipType: String,
  @Json(name = "sort_index")
  val sortIndex: Int,
  @Json(name = "icon_url")
  val iconUrl: String,
  @Json(name = "short_icon_url")
  val shortIconUrl: String,
  @Json(name = "title")
  val title: String,
  @Json(name = "description")
  val description: String,
  @Json(name = "last_acknowledged_at")
  val lastAcknowledgedAt: Instant?,
  @Json(name = "has_detail_page")
  val hasDetailPage: Boolean,
  @Json(name = "ux_overrides")
  val uxOverrides: UxOverrides?,
) : PlantCardItem(ReportSection.personalized_tips)
