/*
 * Scrolls the feed back to the top when a one-shot event carries the feed fragment's id, for
 * observers built with a type other than 0.
 */
package app.feed

import androidx.lifecycle.Observer
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.feed.FeedFragment
import app.util.OneShot

class FeedFragmentObserver(
    @JvmField val fragment: FeedFragment,
    @JvmField val type: Int
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (type) {

            0 -> {
                t as Boolean
            }

            else -> {
                val event = t as OneShot<Int>
                // Events for other ids never reach take(), and a scroll also needs take() to
                // return non-null.
                if (event.value == R.id.fragment_feed && event.take() != null) {
                    fragment.binding!!.recycler.scrollToPosition(0)
                }
            }
        }
    }
}
