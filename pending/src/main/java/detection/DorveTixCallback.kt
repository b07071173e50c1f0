package detection

import android.graphics.RectF
import greg.io.models.species.IndoorPlantSpecies
import identification.IdentificationType
import identification.PlantContainerType
import identification.PlantIdentification
import imaging.safeBitmap
import logging.AppLogger
import dorvetix.PlantChangeCallback

/**
 * Receives detected objects, keeps labels at or above the configured confidence in results, then
 * passes a snapshot to callback.
 */
class DorveTixCallback(
    val startTimeMillis: Long,
    val input: rg.a_2,
    val speciesJson: List<IndoorPlantSpecies>,
    val detector: PlantDetector,
    val results: ArrayList<PlantIdentification>,
    val callback: PlantChangeCallback?,
) : sc.f<List<wg.a_2>> {

    override fun a(objects: List<wg.a_2>) {
        val detectorCallTime = System.currentTimeMillis()
        // Logs the time from startTimeMillis to this callback, in milliseconds.
        AppLogger.d("## detector call ${detectorCallTime - startTimeMillis}")
        objects.forEach { detectedObject ->
            val rect = detectedObject.a
            detectedObject.c.forEach { label ->
                if (label.a != "Not plant") {
                    val detectedImage = input.c?.a?.let { rg.a_2.c(it, 90) }?.safeBitmap()
                    // get a species from species list
                    val species = speciesJson.find { it.species == label.a }
                    // A label exactly at the minimum confidence is kept.
                    if (label.b >= detector.arpiConfig.minConfidenceForDetectedPlant) {
                        // With no matching species this is the string "null", not null or empty.
                        val id: String = (species?.id).toString()
                        results.add(
                            PlantIdentification(
                                id = id,
                                itemType = PlantContainerType.PLANT,
                                identificationType = IdentificationType.SPECIES,
                                name = label.a,
                                confidence = label.b,
                                bounds = RectF(rect),
                                bitmap = detectedImage,
                                species = species,
                            )
                        )
                    }
                }
            }
        }
        // results is appended to and never cleared here, so earlier entries stay. The callback
        // gets a copy, so later additions do not reach it.
        val output = results.toList()
        callback?.let { it(output) }
    }
}
