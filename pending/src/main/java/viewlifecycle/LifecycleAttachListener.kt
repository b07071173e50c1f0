/*
 * Runs a view's custom lifecycle owner while the view is attached. On first attach it gives the
 * owner a fresh registry if the old one was destroyed, makes it follow the lifecycle owner found
 * in the target view's tree, then either ends it at once or adds a LifecycleDetachListener that
 * ends it on detach.
 */
package viewlifecycle

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.gorisse.thomas.lifecycle.`ViewKt$lifecycleOwner$1`
import helpers.ViewTreeHelpers
import viewcompat.ViewCompat

class LifecycleAttachListener(private val view: View, private val targetView: View, private val owner: `ViewKt$lifecycleOwner$1`) : View.OnAttachStateChangeListener {
	override fun onViewAttachedToWindow(v: View) {
		// The listener removes itself here, so it acts on the first attach only.
		view.removeOnAttachStateChangeListener(this)
		// A destroyed registry cannot be restarted, so a fresh one is created
		owner.apply {
			if (a.currentState == Lifecycle.State.DESTROYED)
				a = LifecycleRegistry(this)
			a.currentState = Lifecycle.State.CREATED
		}

		// Follows the lifecycle of the owner found in the view tree
		ViewTreeHelpers.findLifecycleOwner(targetView)?.lifecycle?.apply {
			addObserver(owner)
			if (owner.a.currentState != currentState)
				owner.a.currentState = currentState
		}
		// The target may still be detached at this point; the owner is then destroyed at once
		// instead of waiting for a detach.
		if(!ViewCompat.AttachApi.isAttachedToWindow(targetView)){
			ViewTreeHelpers.findLifecycleOwner(targetView)?.lifecycle?.removeObserver(owner)
			owner.a.apply {
				if (currentState != Lifecycle.State.DESTROYED)
					currentState = Lifecycle.State.DESTROYED
			}
		}else{
			targetView.addOnAttachStateChangeListener(LifecycleDetachListener(targetView, targetView, owner))
		}
	}

	override fun onViewDetachedFromWindow(v: View) {
	}
}
