package zalrotix

import android.view.View

/**
 * Every kind, including unrecognised values, invokes the callback exactly once with no arguments.
 */
class CallbackClickListener(val callback: () -> Unit, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Each kind is a separate call site; all of them forward the click unchanged.
        when (kind) {
            0 -> callback()
            1 -> callback()
            2 -> callback()
            3 -> callback()
            4 -> callback()
            5 -> callback()
            6 -> callback()
            else -> callback()
        }
    }
}
