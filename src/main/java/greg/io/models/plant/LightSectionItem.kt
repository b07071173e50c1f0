/*
 * Holds a plant card's light section values, each a nullable property bound to a snake_case JSON
 * key.
 */
package greg.io.models.plant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.cyvato.ReportSection

/**
 * No parameter has a default, so its adapter calls this constructor directly. The superclass
 * receives ReportSection.light.
 */
@JsonClass(generateAdapter = true)
data class LightSectionItem(
    @Json(name = "is_healthy") val isHealthy: Boolean?,
    @Json(name = "cta_text") val ctaText: String?,
    @Json(name = "min_optimal_dli_mol") val minOptimalDliMol: Int?,
    @Json(name = "max_optimal_dli_mol") val maxOptimalDliMol: Int?,
    @Json(name = "min_tolerable_dli_mol") val minTolerableDliMol: Int?,
    @Json(name = "max_tolerable_dli_mol") val maxTolerableDliMol: Int?,
    @Json(name = "received_dli_mol") val receivedDliMol: Int?,
) : PlantCardItem(ReportSection.light)
