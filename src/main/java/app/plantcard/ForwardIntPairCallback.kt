/*
 * Forwards two integers, unchanged and in order, to listener.onSizeChanged.
 */
package app.plantcard

class ForwardIntPairCallback(val adapter: TimelineAdapter) : (Int, Int) -> Unit {
    override fun invoke(first: Int, second: Int) {
        adapter.listener.onSizeChanged(first, second)
    }
}
