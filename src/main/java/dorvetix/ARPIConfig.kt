package dorvetix

import identification.PlantContainerType

/**
 * Configuration for the plant identifier
 * @property plantInViewDebounceDelayMs delay between received frame update from capture and actually pushing it to user
 */
data class ARPIConfig(
	val cameraMode: CameraMode,
	val aspectRatio: Int = 1,
	val filterTypes: List<PlantContainerType> = emptyList(),
	val showRecognitionBoxes: Boolean = false,
	val detectionMode: DetectionMode,
	val minConfidenceForDetectedPlant: Double = 0.5,
	val plantInViewDebounceDelayMs: Int = 250,
	val focusBoundaryEdgeLengthPct: Double = 0.92,
)
