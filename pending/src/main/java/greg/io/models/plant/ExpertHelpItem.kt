package greg.io.models.plant

import app.cyvato.ReportSection
import moshi.Json
import moshi.JsonClass

/**
 * The section is always expert_help. Only the question count comes from JSON.
 */
@JsonClass(generateAdapter = true)
data class ExpertHelpItem(
    @Json(name = "num_previous_questions") val numPreviousQuestions: Int?
) : PlantCardItem(ReportSection.expert_help)
