/*
 * Weather-section card item carrying one optional health flag, serialized under the JSON key
 * is_healthy.
 */
package greg.io.models.plant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.cyvato.ReportSection

@JsonClass(generateAdapter = true)
data class WeatherSectionItem(
  @Json(name = "is_healthy") val isHealthy: Boolean?,
) : PlantCardItem(ReportSection.weather)
