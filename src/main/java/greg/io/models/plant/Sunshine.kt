/*
 * Holds sunshine card data, an optional summary and a list of string-to-number maps, filed under
 * the sunshine report section.
 */
package greg.io.models.plant

import app.cyvato.ReportSection

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Sunshine(
  @Json(name = "summary")
  val summary: SunshineSummary?,
  @Json(name = "data")
  val `data`: List<Map<String, Double>>?,
) : PlantCardItem(ReportSection.sunshine)
