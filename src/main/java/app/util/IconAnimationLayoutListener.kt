package app.util

import android.view.ViewTreeObserver

class IconAnimationLayoutListener(private val dialog: ActionAnimationDialog) :
  ViewTreeObserver.OnGlobalLayoutListener {

  override fun onGlobalLayout() {
    dialog.apply {
      // Moves the action icon to the centre of the toolbar, one icon height above it.
      val startX = (toolbarContainer.width - actionIcon.width) / 2
      // Example: container 200 high and icon 40 high gives (200 - 40) / 2 - 40 = 40.
      val startY = ((toolbarContainer.height - actionIcon.height) / 2) - actionIcon.height
      actionIcon
        .animate()
        .x(startX.toFloat())
        .y(startY.toFloat())
        .alpha(0f)
        .setDuration(500)
        .start()
      // Waits the same 500 ms as the animation so the icon finishes fading before the dialog
      // closes.
      toolbarContainer.postDelayed({ dismiss() }, 500)
    }
  }
}
