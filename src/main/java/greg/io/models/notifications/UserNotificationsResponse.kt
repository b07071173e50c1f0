/*
 * Moshi-mapped page of user notifications: an optional cursor and notification list, plus a
 * num_plants_to_water count that must be present and non-null.
 */
package greg.io.models.notifications

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UserNotificationsResponse(
  @Json(name = "cursor")
  public val cursor: String?,
  @Json(name = "notifications")
  public val notifications: List<NotificationDto>?,
  @Json(name = "num_plants_to_water")
  public val numPlantsToWater: Int,
)
