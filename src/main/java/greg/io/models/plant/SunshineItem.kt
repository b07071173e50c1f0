/*
 * Carries one optional health flag that defaults to null and is filed under the same sunshine
 * report section as Sunshine.
 */
package greg.io.models.plant

import app.cyvato.ReportSection

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SunshineItem(
  @Json(name = "is_healthy")
  val isHealthy: Boolean? = null,
) : PlantCardItem(ReportSection.sunshine)
