/*
 * Holds two nullable Boolean flags, read from has_fertilizer_reminders_enabled and
 * ignore_growing_window_recommendation, so each may be true, false or null.
 */
package greg.io.models.carepage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateFertilizerReminders(
  @Json(name = "has_fertilizer_reminders_enabled")
  val hasFertilizerRemindersEnabled: Boolean?,
  @Json(name = "ignore_growing_window_recommendation")
  val ignoreGrowingWindowRecommendation: Boolean?
)
