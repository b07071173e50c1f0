/*
 * Holds one plant record as read from or written to JSON. Moshi maps each snake_case key to a
 * Kotlin property through its @Json name. Nested objects such as species, stats, ratings and the
 * most recent care action are parsed into their own DTO types. The Instant fields need an Instant
 * adapter registered on the Moshi instance, because Moshi has none built in.
 */
package greg.io.models.plant

import java.time.Instant
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlantDto(

    @Json(name = "id")
    val id: Int,
    @Json(name = "born_at")
    val bornAt: Instant?,
    @Json(name = "last_watered_at")
    val lastWateredAt: Instant?,
    @Json(name = "water_urgency")
    val waterUrgency: Float?,
    @Json(name = "next_watering_day_title")
    val nextWateringDay: String?,
    @Json(name = "user")
    val user: Int?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "photo")
    val photo: String?,
    @Json(name = "species")
    val species: SpeciesDto?,
    @Json(name = "stats")
    val stats: PlantStatsDto?,
    @Json(name = "has_fertilizer_reminders_enabled")
    val hasFertilizerRemindersEnabled: Boolean,
    @Json(name = "ignore_growing_window_recommendation")
    val ignoreGrowingWindowRecommendation: Boolean?,
    @Json(name = "has_water_reminders_enabled")
    val hasWaterRemindersEnabled: Boolean,
    @Json(name = "share_url")
    val shareUrl: String?,
    @Json(name = "most_recent_action")
    val mostRecentAction: MostRecentCareActionDto?,
    @Json(name = "ratings")
    val ratings: PlantRatingDto?,
    @Json(name = "light_type")
    val lightType: String?,
    @Json(name = "direct_sunlight")
    val directSunlight: Boolean?,
    @Json(name = "window_direction_cardinal")
    val windowDirectionCardinal: String?,
    @Json(name = "sunlight_hours")
    val sunlightHours: String?,
    @Json(name = "window_distance_meters")
    val windowDistanceMeters: Float?,
    @Json(name = "grow_light")
    val growLight: Boolean?,
    @Json(name = "pot_size")
    val potSizeInches: Float?,
    @Json(name = "pot_size_cm")
    val potSizeCentimeters: Float?,
    @Json(name = "pot_drainage")
    val potDrainage: Boolean?,
    @Json(name = "soil_type")
    val soilVariety: String?,
    @Json(name = "pot_material_type")
    val potMaterialType: String?,
    @Json(name = "near_air_conditioner")
    val nearAirConditioning: Boolean?,
    @Json(name = "near_heater")
    val nearHeater: Boolean?,
    @Json(name = "near_humidifier")
    val nearHumidifier: Boolean?,
    @Json(name = "environ_type")
    val environmentType: String?,
    @Json(name = "geolocation")
    val location: String?,
    @Json(name = "eligible_soil_types")
    val eligibleSoilTypes: Map<String, SortableValue>?,
    @Json(name = "eligible_pot_material_types")
    val eligiblePotMaterialTypes: Map<String, SortableValue>?,
)
