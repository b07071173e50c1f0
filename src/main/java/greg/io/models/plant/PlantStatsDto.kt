/*
 * Holds optional watering statistics for a plant as read from JSON. Every field is nullable, and
 * the dates and water amounts stay as unparsed strings.
 */
package greg.io.models.plant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlantStatsDto(
    @Json(name = "watering_avg") val wateringAvg: Float?,
    @Json(name = "num_waters") val numWaters: Int?,
    @Json(name = "num_snoozes") val numSnoozes: Int?,
    @Json(name = "num_streaks") val numStreaks: Int?,
    @Json(name = "birthday") val birthday: String?,
    @Json(name = "last_watered_date") val lastWateredDate: String?,
    @Json(name = "water_amount") val waterAmount: String?,
    @Json(name = "water_amount_full") val waterAmountFull: String?
)
