/*
 * Sets a HydrationView's hydration level at the next layout change, and does so only once.
 */
package app.plantcard

import android.view.View
import greg.io.care_app_android.ui.plantcard.HydrationView

class HydrationLayoutListener(
    private val view: HydrationView,
    private val offset: Float
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregistering before the update stops later layout passes of that view from applying the
        // level again.
        view.removeOnLayoutChangeListener(this)
        this.view.setHydrationLevel(offset)
    }
}
