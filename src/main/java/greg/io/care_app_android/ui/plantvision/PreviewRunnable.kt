package greg.io.care_app_android.ui.plantvision

import android.hardware.camera2.CaptureRequest
import android.util.Range
import androidx.camera.camera2.interop.Camera2Interop
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import dorvetix.ARPIConfig
import kotlin.jvm.internal.Ref

/**
 * Starts the camera for the PlantVision view: a preview, and frames analysed through the view's
 * listener (the app's branches of task/dispatch/TaskRunner kind 2 and app/callbacks/DispatchTask
 * kind 6). Posted to the preview view, so the view is attached and has a display.
 */
class PreviewRunnable(private val view: ARPIView, private val config: ARPIConfig) : Runnable {
    override fun run() {
        val context = view.binding.root.context
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            val cameraProvider = future.get()
            val rotation = view.binding.previewView.display.rotation
            // Preview and analysis get the same aspect ratio from the config.
            val preview = Preview.Builder().setTargetAspectRatio(config.aspectRatio).setTargetRotation(rotation).build()
            val analysisBuilder = ImageAnalysis.Builder().setTargetAspectRatio(config.aspectRatio).setTargetRotation(rotation)
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888)
            // Range(30, 30) asks for a fixed 30 fps rather than letting exposure vary the frame rate.
            Camera2Interop.Extender(analysisBuilder).setCaptureRequestOption(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, Range(30, 30))
            val imageAnalysis = analysisBuilder.build()
            val lastTs = Ref.LongRef()
            lastTs.element = System.currentTimeMillis()
            imageAnalysis.setAnalyzer(view.executor, FpsCounterListener(view, Ref.IntRef(), lastTs))
            val selector = CameraSelector.Builder().requireLensFacing(view.scanMode).build()
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(view.findViewTreeLifecycleOwner()!!, selector, preview, imageAnalysis)
            preview.setSurfaceProvider(view.binding.previewView.surfaceProvider)
        }, ContextCompat.getMainExecutor(context))
    }
}
