/*
 * Holds the watering data passed to PlantCardItem with ReportSection.water. The two day titles and
 * the last and next watering dates are required. Health, amounts, status and call-to-action texts
 * may be null or absent in JSON.
 */
package greg.io.models.plant

import app.cyvato.ReportSection
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class WaterSectionItem(
	@Json(name = "is_healthy")
	val isHealthy: Boolean?,
	@Json(name = "water_amount")
	val waterAmount: String?,
	@Json(name = "water_amount_full")
	val waterAmountFull: String?,
	@Json(name = "last_watering_day_title")
	val lastWateringDayTitle: String,
	@Json(name = "next_watering_day_title")
	val nextWateringDayTitle: String,
	@Json(name = "last_watering_date")
	val lastWaterDate: LocalDate,
	@Json(name = "next_watering_date")
	val nextWaterDate: LocalDate,
	@Json(name = "cta_text")
	val ctaText: String?,
	@Json(name = "status")
	val status: String?,
	@Json(name = "cta_extended_text")
	val ctaExtendedText: String?,
): PlantCardItem(ReportSection.water)
