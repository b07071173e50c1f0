/*
 * Holds the static-crop config PlantDetector uses until setConfig.
 */
package dorvetix

object DefaultConfigs{
	val defaultConfig = ARPIConfig(cameraMode = CameraMode.CAMERA_X, detectionMode = DetectionMode.STATIC_CROP)
}
