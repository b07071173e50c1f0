/*
 * Describes one water cycle record as it is exchanged in JSON. Each property is bound by @Json to
 * a snake_case key. The declared types set how strictly each key is read: every field except
 * batchTitle is non-null and must be present.
 */
package greg.io.models.water

import greg.io.models.plant.PlantDto
import java.time.Instant
import java.time.LocalDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi finds the adapter for this class through the WaterCycleDtoJsonAdapter naming convention.
 * Any property that is added or renamed here needs matching handling in that adapter.
 */
@JsonClass(generateAdapter = true)
data class WaterCycleDto(
    @Json(name = "id")
    val id: Int,
    @Json(name = "active")
    val active: Boolean,
    @Json(name = "created_at")
    val createdAt: Instant,
    @Json(name = "updated_at")
    val updatedAt: Instant,
    @Json(name = "start_date")
    val startDate: LocalDate,
    @Json(name = "batch_date")
    val batchDate: LocalDate,
    @Json(name = "past_batch_dates")
    val pastBatchDates: List<Instant>,
    @Json(name = "batch_last_updated_at")
    val batchLastUpdatedAt: Instant,
    @Json(name = "ds_low_start_date")
    val dsLowStartDate: LocalDate,
    @Json(name = "ds_high_start_date")
    val dsHighStartDate: LocalDate,
    @Json(name = "ds_crit_start_date")
    val dsCritStartDate: LocalDate,
    @Json(name = "drought_stress")
    val droughtStress: List<Float>,
    @Json(name = "pct_water_available")
    val pctWaterAvailable: List<Float>,
    @Json(name = "plant")
    val plant: PlantDto,
    @Json(name = "batch_title")
    val batchTitle: String?
)
