package detection

import greg.io.models.species.IndoorPlantSpecies
import dorvetix.ARPIConfig

/**
 * Shared detector state. DetectionDoneListener resets running when a task completes.
 */
class PlantDetector(val arpiConfig: ARPIConfig) {
    var detectorEngine: wg.b_2? = null
    var species: List<IndoorPlantSpecies>? = null
    var running: Boolean = false
}
