package detection

class ScannerResetListener(val scanner: FrameProcessor, val cb: (() -> Unit)?): sc.d_2 {
    override fun a(title: sc.j_2<*>) {
        // Cleared before cb runs, so cb already sees the scanner free.
        scanner.busy = false

        cb?.invoke()
    }
}
