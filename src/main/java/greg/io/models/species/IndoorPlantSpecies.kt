package greg.io.models.species

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All six keys are required. badges may be an empty list but never null.
 */
@JsonClass(generateAdapter = true)
data class IndoorPlantSpecies(
    @Json(name = "species")
    val species: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "id")
    val id: Int,
    @Json(name = "genus_id")
    val genusId: Int,
    @Json(name = "weight")
    val weight: Float,
    @Json(name = "badges")
    val badges: List<String>
)
