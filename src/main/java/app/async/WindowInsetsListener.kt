/*
 * Publishes the status bar's top inset, in pixels, into the activity's windowInsetState counter on
 * each dispatch. It returns the insets unchanged, so they are not consumed.
 */
package app.async

import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import greg.io.care_app_android.MainActivity

class WindowInsetsListener(private val activity: MainActivity) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        // Publish the status bar's top inset
        activity.windowInsetState.counter.value =
            WindowInsetsCompat.toWindowInsetsCompat(insets, null)
                .getInsets(WindowInsetsCompat.Type.statusBars()).top
        return insets
    }
}
