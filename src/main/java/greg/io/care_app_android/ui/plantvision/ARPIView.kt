/*
 * Hosts a camera preview layout inside a frame and holds a bitmap callback that the owning screen
 * sets. It also keeps a single-thread executor for this view.
 */
package greg.io.care_app_android.ui.plantvision

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import app.databinding.CameraPreviewBinding
import app.image.BitmapCallback

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ARPIView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * Inflating with attachToRoot true adds the preview layout as a child while the view is
     * constructed, so previewView exists before init runs.
     */
    val binding: CameraPreviewBinding = CameraPreviewBinding.inflate(LayoutInflater.from(context), this, true)
    var listener: BitmapCallback? = null
    /**
     * A new executor is created for each view instance and runs its tasks one at a time, in order.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    val scanMode = 1

    companion object {
        const val INITIAL_FLAG = 0
    }

    init {
        val recognitionType = RecognitionTypes.PLANT
        // Deferred until the preview view has been attached
        binding.previewView.post { }
    }


}
