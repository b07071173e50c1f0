package identification

import android.graphics.Bitmap
import android.graphics.RectF
import greg.io.models.species.IndoorPlantSpecies

/**
 * One plant found by the identifier; the no-argument form (species null) stands for "no plant".
 */
data class PlantIdentification(
    val id: String = "",
    val itemType: PlantContainerType = PlantContainerType.PLANT,
    val identificationType: IdentificationType = IdentificationType.SPECIES,
    val label: String = "",
    val confidence: Float = 0f,
    val boundingBox: RectF = RectF(),
    val bitmap: Bitmap? = null,
    val species: IndoorPlantSpecies? = null,
    val labelSpeciesIds: List<Int?>? = null,
    val labelConfidences: List<Float>? = null,
)
