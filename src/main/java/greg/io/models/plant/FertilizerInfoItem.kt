/*
 * Carries fertilizer schedule data for a plant card's fertilizer section: past and upcoming dates,
 * frequency, HTML text and an optional linked task.
 */
package greg.io.models.plant

import app.cyvato.ReportSection
import greg.io.models.task.TaskItem
import java.time.LocalDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null except typeId, the only value JSON must supply; the JSON keys,
 * not the property names, decide the mapping. LocalDate values need a LocalDate adapter on the
 * Moshi instance, as Moshi has none built in, while rw_cutoff_date stays as raw text.
 */
@JsonClass(generateAdapter = true)
data class FertilizerInfoItem(
    @Json(name = "last_fertilized_at_message_html") val lastFrequencyMessageHtml: String? = null,
    @Json(name = "past_fertilize_dates") val pastFertilizeDates: List<LocalDate>? = null,
    @Json(name = "cta_html") val ctaHtml: String? = null,
    @Json(name = "cta") val cta: String? = null,
    @Json(name = "description_html") val descriptionHtml: String? = null,
    @Json(name = "upcoming_fertilize_dates") val upcomingFertilizeDates: List<LocalDate>? = null,
    @Json(name = "frequency_days") val frequencyDays: Int? = null,
    @Json(name = "rw_start_date") val rwStartDate: LocalDate? = null,
    @Json(name = "rw_end_date") val rwEndDate: LocalDate? = null,
    @Json(name = "rw_cutoff_date") val rwCutoffDate: String? = null,
    @Json(name = "rw_title_html") val rwTitleHtml: String? = null,
    @Json(name = "type_id") val typeId: String,
    @Json(name = "task") val task: TaskItem? = null,
    @Json(name = "is_recommended") val isRecommended: Boolean? = null
): PlantCardItem(ReportSection.fertilizer_info)
