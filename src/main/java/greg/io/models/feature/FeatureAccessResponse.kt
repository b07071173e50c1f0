/*
 * Holds five optional Boolean flags, each mapped from a snake_case JSON key; a missing or null key
 * leaves its property null.
 */
package greg.io.models.feature

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureAccessResponse(
  @Json(name = "add_plant")
  val addPlant: Boolean?,
  @Json(name = "auto_diagnose")
  val autoDiagnose: Boolean?,
  @Json(name = "are_water_reminders_enabled")
  val areWaterRemindersEnabled: Boolean?,
  @Json(name = "are_fertilizer_reminders_enabled")
  val areFertilizerRemindersEnabled: Boolean?,
  @Json(name = "light_check")
  val lightCheck: Boolean?
)
