/*
 * On the view's first detach, the listener removes itself, stops the owner from following the
 * tree's lifecycle owner and moves the owner's a to DESTROYED unless it is already there.
 */
package viewlifecycle

import android.view.View
import androidx.lifecycle.Lifecycle
import com.gorisse.thomas.lifecycle.`ViewKt$lifecycleOwner$1`
import helpers.ViewTreeHelpers

class LifecycleDetachListener(
		private val view: View,
		private val targetView: View,
		private val owner: `ViewKt$lifecycleOwner$1`
) : View.OnAttachStateChangeListener {
    override fun onViewDetachedFromWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        // The observer is removed first, so events from the tree's lifecycle can no longer move
        // the owner after it is destroyed.
        ViewTreeHelpers.findLifecycleOwner(targetView)?.lifecycle?.removeObserver(owner)
        // Ends the owner's lifecycle once the view leaves the window
        owner.a.apply {
            if (currentState != Lifecycle.State.DESTROYED)
                currentState = Lifecycle.State.DESTROYED
        }
    }

    override fun onViewAttachedToWindow(v: View) {
    }
}
