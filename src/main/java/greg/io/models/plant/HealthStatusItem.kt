/*
 * Defines a health_status card item whose four fields are all nullable, so any of them may be
 * absent.
 */
package greg.io.models.plant

import app.cyvato.ReportSection
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HealthStatusItem(
  @Json(name = "is_healthy") val isHealthy: Boolean?,
  @Json(name = "title") val title: String?,
  @Json(name = "cta_text") val ctaText: String?,
  @Json(name = "cta_type") val ctaType: String?
): PlantCardItem(ReportSection.health_status)
