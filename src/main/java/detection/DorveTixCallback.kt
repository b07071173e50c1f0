/*
 * Turns ML Kit detection results into PlantIdentification entries. For each detected object it
 * goes through the labels, skips any labelled "Not plant", and finds the species whose name
 * exactly matches the label. It records an identification only when the label's confidence reaches
 * the configured minimum, then passes a snapshot of the caller's results list to the change
 * callback.
 */
package detection

import android.graphics.RectF
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.objects.DetectedObject
import greg.io.models.species.IndoorPlantSpecies
import identification.IdentificationType
import identification.PlantContainerType
import identification.PlantIdentification
import imaging.safeBitmap
import timber.log.Timber
import dorvetix.PlantChangeCallback

class DorveTixCallback(
    val startTimeMillis: Long,
    val input: InputImage,
    val speciesList: List<IndoorPlantSpecies>,
    val detector: PlantDetector,
    val results: ArrayList<PlantIdentification>,
    val callback: PlantChangeCallback?,
) : OnSuccessListener<List<DetectedObject>> {

    /**
     * For example, with a minimum of 0.6, a label at 0.8 is added and one at 0.5 is dropped;
     * equality passes because the test is >=.
     */
    override fun onSuccess(objects: List<DetectedObject>) {
        val detectorCallTime = System.currentTimeMillis()
        // Logs how many milliseconds have passed since the caller's start time.
        Timber.d("## detector call ${detectorCallTime - startTimeMillis}")
        objects.forEach { detectedObject ->
            val rect = detectedObject.boundingBox
            detectedObject.labels.forEach { label ->
                if (label.text != "Not plant") {
                    // Built from the full input bitmap, not the bounding box; when the input holds
                    // no bitmap this is null.
                    val detectedImage = input.bitmapInternal?.let { InputImage.fromBitmap(it, 90) }?.safeBitmap()
                    // get a species from species list
                    val species = speciesList.find { it.species == label.text }
                    if (label.confidence >= detector.arpiConfig.minConfidenceForDetectedPlant) {
                        // When no species matches, species is null and calling toString on null
                        // gives the text "null".
                        val id: String = (species?.id).toString()
                        results.add(
                            PlantIdentification(
                                id = id,
                                itemType = PlantContainerType.PLANT,
                                identificationType = IdentificationType.SPECIES,
                                label = label.text,
                                confidence = label.confidence,
                                boundingBox = RectF(rect),
                                bitmap = detectedImage,
                                species = species,
                            )
                        )
                    }
                }
            }
        }
        // results is owned by the caller and is not cleared here, so entries add up across calls;
        // the copy keeps the callback's list unchanged by later additions.
        val output = results.toList()
        callback?.let { it(output) }
    }
}
