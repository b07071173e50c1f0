/*
 * Capture callback that hands a saved photo to the fragment on its view's UI thread, and only logs
 * failures.
 */
package addplant2

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import greg.io.care_app_android.ui.addplant.TakeAPhotoFragment
import timber.log.Timber
import java.io.File

class PhotoCaptureCallback(
    private val fragment: TakeAPhotoFragment,
    private val photoFile: File
) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        val self = fragment
        // If the fragment's view is gone, the saved file is never reported to the fragment.
        self.view?.post { self.onPhotoFileSaved(photoFile) }
    }

    override fun onError(exc: ImageCaptureException) {
        // A failed capture reaches only the log; the fragment gets no call.
        Timber.e(exc, "Photo capture failed: " + exc.message)
    }
}
