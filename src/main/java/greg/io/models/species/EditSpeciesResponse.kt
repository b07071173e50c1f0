/*
 * Wraps a single non-null PlantDto carried under the JSON key plant.
 */
package greg.io.models.species

import greg.io.models.plant.PlantDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditSpeciesResponse(
    @Json(name = "plant")
    val plant: PlantDto
)
