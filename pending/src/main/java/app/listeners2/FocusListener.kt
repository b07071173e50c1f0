/*
 * Routes focus changes to one of three targets chosen by the type code, casting the stored target
 * to the class that code expects; a target of another class makes the cast throw
 * ClassCastException.
 */
package app.listeners2

import android.os.Bundle
import android.view.View
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.post.PostFragment
import app.navigation.NavigationHelper

/** Focus listener shared by several targets; [type] selects what [target] is. */
internal class FocusListener(val type: Int, val target: Any) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (type) {
            0 -> {
                // Type 0 ignores hasFocus and re-applies whatever state the target resolves for
                // itself.
                val it = target as CreateReminderDirections
                it.applyFocusState(it.resolveFocusState())
            }
            1 -> {
                val it = target as FocusStateController
                it.focused = hasFocus
                it.refreshState()
                // These resets run after refreshState has already seen focused set to false.
                if (!hasFocus) {
                    it.setToggled(false)
                    it.pendingUpdate = false
                }
            }
            else -> {
                val it = target as PostFragment
                val symbols = PostFragment.numberFormat
                // The legal popup opens only when focus is gained while isFirstLoad is true, with
                // an empty bundle and no navigation options.
                if (hasFocus && it.isFirstLoad) {
                    val bundle = Bundle()
                    NavigationHelper.findNavController(it).navigate(R.id.launch_legal_popup, bundle, null)
                }
            }
        }
    }
}
