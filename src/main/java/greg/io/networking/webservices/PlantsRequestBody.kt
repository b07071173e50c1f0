/*
 * Groups the JSON shapes used by the plant endpoints as nested classes, each mapping Kotlin
 * properties to snake_case keys through @Json names. Nullable properties are optional in the JSON,
 * while non-null ones must be present and non-null when read. Several types come from the model
 * packages (tasks, task attributes, fertilizer reminders), so their own adapters must be available
 * to Moshi. The outer class has no members and only serves as a namespace, which is why the
 * adapters are named like PlantsRequestBody_CareActionJsonAdapter.
 */
package greg.io.networking.webservices

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import greg.io.models.carepage.UpdateFertilizerReminders
import greg.io.models.task.CompletedTask
import greg.io.models.task.TaskAttributes
import greg.io.models.task.TimeBasedTaskGroup
import java.time.Instant

/**
 * No state of its own; refer to the nested classes as PlantsRequestBody.CreateNote and so on.
 */
class PlantsRequestBody {
    /**
     * The note may be null but has no default, so a caller must pass it explicitly.
     */
    @JsonClass(generateAdapter = true)
    class CreateNote(
        @Json(name = "plant_id")
        val plantId: Int,
        @Json(name = "note")
        val note: String?,
    )

    /**
     * Every field defaults to null, so a caller can build it with only the fields it changes;
     * whether the null fields still appear in the JSON depends on the writer's serializeNulls
     * setting.
     */
    @JsonClass(generateAdapter = true)
    class UpdatePlant(
        @Json(name = "born_at")
        val bornAt: Instant? = null,
        @Json(name = "name")
        val name: String? = null,
        @Json(name = "pot_size")
        val potSize: Float? = null,
        @Json(name = "pot_size_cm")
        val potSizeCm: Float? = null,
        @Json(name = "direct_sunlight")
        val directSunlight: Boolean? = null,
        @Json(name = "sunlight_hours")
        val sunlightHours: String? = null,
        @Json(name = "window_direction_cardinal")
        val windowDirectionCardinal: String? = null,
        @Json(name = "grow_light")
        val growLight: Boolean? = null,
        @Json(name = "pot_material_type")
        val potMaterialType: String? = null,
        @Json(name = "pot_drainage")
        val potDrainage: Boolean? = null,
        @Json(name = "soil_type")
        val soilType: String? = null,
        @Json(name = "near_air_conditioner")
        val nearAirConditioner: Boolean? = null,
        @Json(name = "near_heater")
        val nearHeater: Boolean? = null,
        @Json(name = "near_humidifier")
        val nearHumidifier: Boolean? = null,
        @Json(name = "environ_type")
        val environType: String? = null,
        @Json(name = "has_fertilizer_reminders_enabled")
        val hasFertilizerRemindersEnabled: Boolean? = null,
        @Json(name = "ignore_growing_window_recommendation")
        val ignoreGrowingWindowRecommendation: Boolean? = null,
        @Json(name = "last_watered_weeks_ago_estimate")
        val lastWateredWeeksAgoEstimate: String? = null,
        @Json(name = "last_watered")
        val lastWatered: Instant? = null,
        @Json(name = "window_distance_meters")
        val windowDistanceMeters: Float? = null,
    )

    /**
     * Only plant is required; the date, action type and user may all be null.
     */
    @JsonClass(generateAdapter = true)
    class CareAction(
        @Json(name = "plant")
        val plant: Int,
        @Json(name = "date_action")
        val dateAction: Instant?,
        @Json(name = "action_type")
        val actionType: String?,
        @Json(name = "user")
        val user: Int?
    )

    /**
     * Names a media item by its string id under media_id.
     */
    @JsonClass(generateAdapter = true)
    class SetCover(
        @Json(name = "media_id")
        val mediaId: String
    )

    /**
     * The list may be empty but must be present when read.
     */
    @JsonClass(generateAdapter = true)
    class AlternateSpeciesIds(
        @Json(name = "species_ids")
        val speciesIds: List<Int>
    )

    /**
     * sunVisible is the only required field; pot size can be given in inches, in centimetres or as
     * an estimate string, and all of these may be null.
     */
    @JsonClass(generateAdapter = true)
    class EnableWaterCycle(
        @Json(name = "pot_size_inches")
        val potSizeInches: Float?,
        @Json(name = "pot_size_cm")
        val potSizeCm: Float?,
        @Json(name = "pot_size_estimate")
        val potSizeEstimate: String?,
        @Json(name = "sun_visible")
        val sunVisible: Boolean,
        @Json(name = "last_watered_weeks_ago_estimate")
        val lastWateredWeeksAgoEstimate: String?,
        @Json(name = "last_watered_at")
        val lastWateredAt: Instant?,
        @Json(name = "window_within_3_feet")
        val windowWithin3Feet: Boolean?,
        @Json(name = "window_distance_meters")
        val windowDistanceMeters: Float?,
        @Json(name = "environ_type")
        val environType: String?,
        @Json(name = "grow_light")
        val growLight: Boolean?,
    )

    /**
     * The whole task list may be null, distinct from an empty list.
     */
    @JsonClass(generateAdapter = true)
    class CompleteTasksBody(
        @Json(name = "tasks")
        val tasks: List<CompletedTask>?
    )

    /**
     * Pairs a task type string with the model's TaskAttributes.
     */
    @JsonClass(generateAdapter = true)
    class DeleteTasksBody(
        @Json(name = "task_type")
        val taskType: String,
        @Json(name = "attributes")
        val attributes: TaskAttributes
    )

    /**
     * The Kotlin name updatePlantObjectValue maps to the JSON key update_plant_object; only
     * updatedPlantIds may be null.
     */
    @JsonClass(generateAdapter = true)
    class EnableAllFertilizerReminders(
        @Json(name = "updated_fields")
        val updatedFields: List<String>,
        @Json(name = "update_plant_object")
        val updatePlantObjectValue: UpdateFertilizerReminders,
        @Json(name = "updated_plant_ids")
        val updatedPlantIds: List<Int>?,
    )

    /**
     * The target time and task type are required; requestedFrequencyDays may be null.
     */
    @JsonClass(generateAdapter = true)
    class UpsertTaskBody(
        @Json(name = "task_type")
        val taskType: String,
        @Json(name = "attributes")
        val attributes: TaskAttributes,
        @Json(name = "target_ts_local")
        val targetTimestampLocal: Instant,
        @Json(name = "requested_frequency_days")
        val requestedFrequencyDays: Int?
    )

    /**
     * Wraps the model's TimeBasedTaskGroup under time_based_group and, unlike its neighbours,
     * describes data read back rather than sent.
     */
    @JsonClass(generateAdapter = true)
    class UpsertTaskResponse(
        @Json(name = "time_based_group")
        val timeBasedGroup: TimeBasedTaskGroup,
    )
}
