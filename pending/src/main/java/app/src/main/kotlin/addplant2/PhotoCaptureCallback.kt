package addplant2

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import app.callbacks.TaskRunnable
import greg.io.care_app_android.ui.addplant.TakeAPhotoFragment
import logging.AppLogger
import java.io.File

class PhotoCaptureCallback(
    private val fragment: TakeAPhotoFragment,
    private val photoFile: File
) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        val self = fragment
        // Posting to the view moves the follow-up onto the UI thread; if the view is gone, the
        // result is dropped.
        self.view?.post(TaskRunnable(27, self, photoFile))
    }

    override fun onError(exc: ImageCaptureException) {
        // Capture errors are only logged, and no UI state is reset here.
        AppLogger.error(exc, "Photo capture failed: " + exc.message)
    }
}
