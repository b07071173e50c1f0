/*
 * Runs once ML Kit object detection has finished, whether it succeeded or failed. It marks the
 * detector idle and then runs the optional follow-up action.
 */
package detection

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.objects.DetectedObject
import dorvetix.CloseAfterDetectAction

class DetectionDoneListener(
    val detector: PlantDetector,
    val onComplete: CloseAfterDetectAction?,
) : OnCompleteListener<List<DetectedObject>> {

    override fun onComplete(task: Task<List<DetectedObject>>) {
        // Cleared before the action runs, so the action already sees the detector as not running.
        detector.running = false
        onComplete?.let { it() }
    }
}
