/*
 * Reports the most confident image label as one plant identification. An empty label list returns
 * without calling the callback, and a top label of "Not plant" calls it with null. Otherwise the
 * top label's species is looked up. At or above the owner's minimum confidence, the result carries
 * the owner's crop region, the cropped or else full bitmap, and every label's species id and
 * confidence. Below that minimum, an empty PlantIdentification is sent.
 */
package detection

import android.graphics.Bitmap
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.label.ImageLabel
import greg.io.models.species.IndoorPlantSpecies
import identification.IdentificationType
import identification.PlantContainerType
import identification.PlantIdentification

class PlantLabelCallback(val callback: ((PlantIdentification?) -> Unit)?, val species: List<IndoorPlantSpecies>, val croppedBitmap: Bitmap?, val bitmap: Bitmap, val owner: FrameProcessor): OnSuccessListener<Any> {
    override fun onSuccess(labels: Any) {
        (labels as List<ImageLabel>).apply {
            val sortedLabels = sortedWith(LabelConfidenceComparator().reversed()).toList()

            if (sortedLabels.isEmpty())
                return
            else {
                val topResult: ImageLabel = sortedLabels.first()
                val topSpecies = topResult.text
                val notPlant = topSpecies == "Not plant"

                if (!notPlant) {
                    val species = this@PlantLabelCallback.species.firstOrNull { it.species == topSpecies }
                    // A label with no entry in species (e.g. "Not plant") gives a null id.
                    val labelSpeciesIds = sortedLabels.map { label -> this@PlantLabelCallback.species.firstOrNull { it.species == label.text }?.id }
                    // These are in the same order as labelSpeciesIds, so index i in both lists
                    // refers to the same label.
                    val labelConfidences = sortedLabels.map { it.confidence }

                    val positiveResult = topResult.confidence >= owner.config.minConfidenceForDetectedPlant
                    val plantBitmap = croppedBitmap ?: bitmap
                    // Passes the owner's cropRegion object itself, not a copy.
                    val result = if (positiveResult) PlantIdentification(species?.id.toString(), PlantContainerType.PLANT, IdentificationType.SPECIES, topSpecies, topResult.confidence, owner.cropRegion, plantBitmap, species, labelSpeciesIds, labelConfidences)
                    else PlantIdentification()

                    callback?.invoke(result)
                } else
                    callback?.invoke(null)
            }
        }
    }

}
