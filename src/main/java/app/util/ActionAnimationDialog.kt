/*
 * Shows a dialog with the given icon, then, once the toolbar container is laid out, hands both
 * views to IconAnimationLayoutListener, which animates the icon away and dismisses the dialog.
 */
package app.util

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import greg.io.care_app_android.R

class ActionAnimationDialog(
  context: Context,
  @DrawableRes iconRes: Int
) : androidx.appcompat.app.AppCompatDialog(context, R.style.AnimationDialog) {

  val toolbarContainer: View
  val actionIcon: ImageView

  init {
    setContentView(R.layout.action_animation_dialog)
    // The !! calls throw if the layout lacks either id.
    toolbarContainer = findViewById<View>(R.id.toolbar_container)!!
    actionIcon = findViewById<ImageView>(R.id.action_icon)!!
    actionIcon.setImageResource(iconRes)
    toolbarContainer.viewTreeObserver.addOnGlobalLayoutListener(
      IconAnimationLayoutListener(this)
    )
  }

  companion object {
    const val DEFAULT_INDEX = 0
  }
}
