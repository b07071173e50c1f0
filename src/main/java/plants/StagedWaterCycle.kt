/*
 * Holds watering inputs for one id, all nullable except id. These cover pot size in cm, inches or
 * category, light, window, units and last watering.
 */
package plants

import java.time.Instant

data class StagedWaterCycle(
    val id: String,
    val potSizeCm: Float?,
    val potSizeInches: Float?,
    val potSizeEstimate: PotSize?,
    val sunVisible: Boolean?,
    val lastWateredWeeksAgoEstimate: WateringRecency?,
    val lastWateredAt: Instant?,
    val windowWithin3Feet: Boolean?,
    val useMetricUnits: Boolean?,
    val windowDistanceMeters: Float?,
    val environType: String?,
    val growLight: Boolean?,
)
