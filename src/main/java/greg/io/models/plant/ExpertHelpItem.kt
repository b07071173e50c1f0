/*
 * Carries the previous-question count for a plant card's expert help section.
 */
package greg.io.models.plant

import app.cyvato.ReportSection
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExpertHelpItem(
    @Json(name = "num_previous_questions") val numPreviousQuestions: Int?
) : PlantCardItem(ReportSection.expert_help)
