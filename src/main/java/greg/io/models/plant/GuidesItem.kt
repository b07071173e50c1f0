/*
 * Defines a care_guides card item with seven JSON fields; its generated adapter rejects absent or
 * null values for every field except ux_overrides.
 */
package greg.io.models.plant

import app.cyvato.ReportSection
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GuidesItem(
  @Json(name = "type") val guideType: String,
  @Json(name = "sort_index") val sortIndex: Int,
  @Json(name = "icon_url") val iconUrl: String,
  @Json(name = "short_icon_url") val shortIconUrl: String,
  @Json(name = "attribute") val attribute: String,
  @Json(name = "value") val value: String,
  @Json(name = "ux_overrides") val uxOverrides: UxOverrides?
) : PlantCardItem(ReportSection.care_guides)
