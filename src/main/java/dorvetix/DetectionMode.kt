/*
 * Chooses which branch PlantDetector runs for each frame or bitmap.
 */
package dorvetix

enum class DetectionMode {
	STATIC_CROP,
	OBJECT_DETECTION
}
