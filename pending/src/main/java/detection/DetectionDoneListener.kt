package detection

import dorvetix.CloseAfterDetectAction

class DetectionDoneListener(
    val detector: PlantDetector,
    val onComplete: CloseAfterDetectAction?,
) : sc.d_2<Any> {

    /**
     * running is cleared before onComplete runs, so the action sees the detector as idle.
     */
    override fun a(task: sc.j_2<Any>) {
        detector.running = false
        onComplete?.let { it() }
    }
}
