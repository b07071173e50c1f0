/*
 * Click handler for the capture screen. When action is 0, it takes a photo into a new temp file
 * and hands the result to PhotoCaptureCallback. Any other action shows the progress bar, hides the
 * hint and reports denied permission to the fragment.
 */
package addplant2

import android.util.Rational
import android.view.View
import androidx.camera.core.ImageCapture
import app.util.createTempImageFile as createImageFile
import greg.io.care_app_android.ui.addplant.TakeAPhotoFragment

class CaptureClickListener(
    private val fragment: TakeAPhotoFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val capture = fragment.imageCapture
                // With no capture use case bound yet, the click does nothing.
                capture?.let {
                    val cropOn = fragment.isRecording()
                    // Only a true result sets a 1:1 crop on the capture use case before the shot.
                    if (cropOn == true) {
                        val square = Rational(1, 1)
                        it.setCropAspectRatio(square)
                    }
                    val ctx = fragment.requireContext()
                    val outFile = createImageFile(ctx)
                    val req = ImageCapture.OutputFileOptions.Builder(outFile).build()
                    // The callback gets the same file that the output options write to, so it can
                    // report that path once saving ends.
                    val cb = PhotoCaptureCallback(fragment, outFile)
                    val exe = fragment.executor
                    it.takePicture(req, exe, cb)
                }
            }
            else -> {
                fragment.binding.progressBar.visibility = View.VISIBLE
                fragment.binding.hintText.visibility = View.INVISIBLE
                fragment.onPermissionDenied()
            }
        }
    }
}
