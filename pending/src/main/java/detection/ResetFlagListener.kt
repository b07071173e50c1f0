package detection

/**
 * Resets the busy flag for Task that changes the flag
 *
 * @param what class to handle
 * @param cb callback that should be called after flag is set
 * @param ofType which type of class
 */
class ResetFlagListener(val what: Any, val cb: (() -> Unit)?, val ofType: Int): sc.d_2 {
    override fun a(title: sc.j_2<*>) {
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
