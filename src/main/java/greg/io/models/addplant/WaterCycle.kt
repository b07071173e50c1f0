/*
 * Holds watering inputs for a plant as a Moshi-mapped data class, each property bound to a
 * snake_case JSON key; only the two Boolean properties are non-null, so parsed JSON must supply
 * both.
 */
package greg.io.models.addplant

import plants.PotSize
import plants.WateringRecency
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class WaterCycle(
    @Json(name = "pot_size_inches")
    val potSizeInches: Int?,
    @Json(name = "pot_size_estimate")
    val potSizeEstimate: PotSize?,
    @Json(name = "sun_visible")
    val sunVisible: Boolean,
    @Json(name = "last_watered_weeks_ago_estimate")
    val lastWateredWeeksAgoEstimate: WateringRecency?,
    @Json(name = "last_watered_at")
    val lastWateredAt: Instant?,
    @Json(name = "window_within_3_feet")
    val windowWithin3Feet: Boolean
)
