/*
 * Click handler that opens the image picker when action is 0, and otherwise switches or rebinds
 * the camera.
 */
package addplant2

import android.view.View
import greg.io.care_app_android.ui.addplant.TakeAPhotoFragment

class GalleryCameraClickListener(
    private val fragment: TakeAPhotoFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.galleryLauncher.launch("image/*")
            }
            else -> {
                // Facing flips only when cameraAvailability is 2; in every other case the current
                // facing is rebound unchanged. Any facing other than FRONT becomes FRONT.
                if (fragment.cameraAvailability == 2) {
                    val currentFacing = fragment.selectedCameraType
                    val nextFacing =
                        if (currentFacing == TakeAPhotoFragment.CameraType.FRONT) TakeAPhotoFragment.CameraType.BACK else TakeAPhotoFragment.CameraType.FRONT
                    fragment.selectedCameraType = nextFacing
                }
                fragment.bindCameraProvider()
            }
        }
    }
}
