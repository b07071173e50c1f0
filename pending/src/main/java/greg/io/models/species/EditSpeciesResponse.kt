package greg.io.models.species

import greg.io.models.plant.PlantDto
import yh.Json
import yh.JsonClass

/**
 * plant is required; a missing or null plant fails parsing.
 */
@JsonClass(generateAdapter = true)
data class EditSpeciesResponse(
    @Json(name = "plant")
    val plant: PlantDto
)
