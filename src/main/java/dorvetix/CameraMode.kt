/*
 * Lists the two camera modes an ARPIConfig can name.
 */
package dorvetix

enum class CameraMode {
	CAMERA_X,
	SCENE_VIEW
}
