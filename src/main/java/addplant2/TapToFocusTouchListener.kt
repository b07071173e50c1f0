/*
 * Touch listener for the camera preview. It feeds every event to the pinch detector and starts
 * tap-to-focus on each first-finger down.
 */
package addplant2

import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.CameraControl
import greg.io.care_app_android.ui.addplant.TakeAPhotoFragment
import java.util.concurrent.TimeUnit

class TapToFocusTouchListener(
    private val scaleGestureDetector: ScaleGestureDetector,
    private val fragment: TakeAPhotoFragment,
    private val cameraControl: CameraControl
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        scaleGestureDetector.onTouchEvent(event)

        // Returning true for all other events keeps the gesture stream coming, so the scale
        // detector sees moves and lifts.
        if (event.action != MotionEvent.ACTION_DOWN) {
            return true
        }

        val rawX = event.x
        val rawY = event.y

        val previewView = fragment.binding.cameraPreview
        val pointFactory = previewView.meteringPointFactory

        // The preview's point factory maps view coordinates into the camera's metering space.
        val meteringPoint = pointFactory.createPoint(rawX, rawY)

        val action = FocusMeteringAction.Builder(meteringPoint)
        // After five seconds the focus and metering region is released.
        action.setAutoCancelDuration(5, TimeUnit.SECONDS)

        val focusAndMetering = action.build()
        cameraControl.startFocusAndMetering(focusAndMetering)

        return true
    }
}
