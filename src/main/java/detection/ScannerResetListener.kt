/*
 * Clears the scanner's busy flag when a labeling task completes, whether it succeeded or failed,
 * then runs the optional callback.
 */
package detection

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.label.ImageLabel

class ScannerResetListener(val scanner: FrameProcessor, val cb: (() -> Unit)?): OnCompleteListener<List<ImageLabel>> {
    override fun onComplete(task: Task<List<ImageLabel>>) {
        scanner.busy = false

        cb?.invoke()
    }
}
