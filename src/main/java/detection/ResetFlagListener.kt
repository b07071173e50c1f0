package detection

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Resets the busy flag for Task that changes the flag
 *
 * @param what class to handle
 * @param cb callback that should be called after flag is set
 * @param ofType which type of class
 */
class ResetFlagListener<T>(val what: Any, val cb: (() -> Unit)?, val ofType: Int): OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        // ofType 0 requires a FrameProcessor, any other value a PlantDetector; a mismatch throws
        // ClassCastException.
        if (ofType == 0)
            (what as FrameProcessor).apply {
                busy = false
            }
        else
            (what as PlantDetector).apply {
                running = false
            }

        cb?.invoke()
    }
}
