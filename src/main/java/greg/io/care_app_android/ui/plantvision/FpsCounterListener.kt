/*
 * Camera analyzer that passes each frame to the view's listener, if one is set, and counts frames
 * in counter and timestamp holders shared with its creator; the tenth frame zeroes the count and
 * stamps the time.
 */
package greg.io.care_app_android.ui.plantvision

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import kotlin.jvm.internal.Ref

internal class FpsCounterListener(
    private val arpiView: ARPIView,
    private val frameCounter: Ref.IntRef,
    private val lastFpsTimestamp: Ref.LongRef
) : ImageAnalysis.Analyzer {
    override fun analyze(frame: ImageProxy) {
        arpiView.listener?.onBitmapResult(frame)
        ++frameCounter.element

        // every 10 frames, reset the counter and record the time
        if (frameCounter.element % 10 == 0) {
            frameCounter.element = 0
            lastFpsTimestamp.element = System.currentTimeMillis()
        }
    }
}
