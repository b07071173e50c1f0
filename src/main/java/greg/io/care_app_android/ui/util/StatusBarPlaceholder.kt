package greg.io.care_app_android.ui.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import base.BaseStatusBarPlaceholder
import greg.io.care_app_android.R
import androidx.core.view.ViewCompat
import app.util.CounterHolder as WindowInsetState
import javax.inject.Inject

/**
 * A view that can be used to match the view bounds to the status bar.
 *
 * This placeholder view can be used in different cases to match the height of the status bar.
 */
class StatusBarPlaceholder(context: Context, attrs: AttributeSet) : BaseStatusBarPlaceholder(context, attrs) {
    /**
     * Injected by the base before this init runs; in edit mode it stays unset and is not read.
     */
    @Inject
    lateinit var windowInsetState: WindowInsetState

    init {
        // Match the view height to our window insets
        if (ViewCompat.isAttachedToWindow(this)) {
            matchOurHeightToInsets()
        } else {
            // Need to match our height to the insets after we are attached
            // to the view tree
            addOnAttachStateChangeListener(
                    object : OnAttachStateChangeListener {
                        // The listener removes itself, so the height is matched only on the first
                        // attach; later attaches keep it.
                        override fun onViewAttachedToWindow(view: View) {
                            // Remove this listener
                            removeOnAttachStateChangeListener(this)
                            matchOurHeightToInsets()
                        }

                        override fun onViewDetachedFromWindow(view: View) {
                        }
                    })
        }
    }

    private fun matchOurHeightToInsets() {
        // In edit mode we need to force default values
        val layoutParams = this.layoutParams
        // Layout previews have no inset state, so a fixed dimension is used instead.
        if (isInEditMode) {
            layoutParams.height = resources.getDimensionPixelSize(R.dimen.medium_margin)
        } else {
            layoutParams.height = windowInsetState.counter.value.toInt()
        }
        // Reassigning the params, rather than only mutating them, requests a layout with the new
        // height.
        this.layoutParams = layoutParams
    }
}
