/*
 * Holds mutable detection state: config, optional ML Kit detector, species list, and a running
 * flag.
 */
package detection

import com.google.mlkit.vision.objects.ObjectDetector
import greg.io.models.species.IndoorPlantSpecies
import dorvetix.ARPIConfig

class PlantDetector(var arpiConfig: ARPIConfig) {
    var detectorEngine: ObjectDetector? = null
    var species: List<IndoorPlantSpecies>? = null
    var running: Boolean = false
}
