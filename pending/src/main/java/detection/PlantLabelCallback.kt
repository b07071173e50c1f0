package detection

import android.graphics.Bitmap
import greg.io.models.species.IndoorPlantSpecies
import identification.IdentificationType
import identification.PlantContainerType
import identification.PlantIdentification

/**
 * Below the confidence threshold an empty PlantIdentification is sent, not null; a "Not plant" top
 * label sends null.
 */
class PlantLabelCallback(val callback: ((PlantIdentification?) -> Unit)?, val species: List<IndoorPlantSpecies>, val croppedBitmap: Bitmap?, val bitmap: Bitmap, val owner: FrameProcessor): sc.f {
    override fun a(title: Any) {
        (title as List<tg.a_2>).apply {
            val sortedLabels = sortedWith(LabelConfidenceComparator()).toList()

            // With no labels the callback is never invoked.
            if (sortedLabels.isEmpty())
                return
            else {
                val topResult: tg.a_2 = sortedLabels.first()
                val topSpecies = topResult.a
                val notPlant = topSpecies == "Not plant"

                if (!notPlant) {
                    val species = this@PlantLabelCallback.species.firstOrNull { it.species == topSpecies }
                    // Every label must name an entry in species, or first throws
                    // NoSuchElementException.
                    val labelSpeciesIds = sortedLabels.map { label -> this@PlantLabelCallback.species.first { it.species == label.a }.id }
                    val labelConfidences = sortedLabels.map { it.b }

                    val positiveResult = topResult.b >= owner.config.minConfidenceForDetectedPlant
                    // Falls back to the full frame when no crop was made.
                    val plantBitmap = croppedBitmap ?: bitmap
                    // An unmatched species gives the id string "null".
                    val result = if (positiveResult) PlantIdentification(species?.id.toString(), PlantContainerType.PLANT, IdentificationType.SPECIES, topSpecies, topResult.b, owner.cropRegion, plantBitmap, species, labelSpeciesIds, labelConfidences)
                    else PlantIdentification()

                    callback?.invoke(result)
                } else
                    callback?.invoke(null)
            }
        }
    }

}
