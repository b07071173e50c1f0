/*
 * Abstract ItemTouchHelper callback that lets only water and fertilize task rows be swiped left or
 * right, never dragged. While a row moves, it paints what lies behind it. A left swipe shows a
 * cornflower strip with a snooze icon near the right edge. A right swipe shows a strip coloured
 * from the holder's labelRes and an icon from its backgroundRes. Subclasses must supply onSwiped.
 */
package app.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.care.TaskViewItemType
import zalrotix.CareViewHolder

abstract class SwipeActionCallback(private val context: Context) :
  ItemTouchHelper.Callback() {

  private val snoozeIcon = ContextCompat.getDrawable(context, R.drawable.ic_snooze_white)
  private val snoozeIconWidth = snoozeIcon?.intrinsicWidth
  private val snoozeIconHeight = snoozeIcon?.intrinsicHeight
  private val leftBackground = ColorDrawable()
  @ColorInt private val backgroundColor = ContextCompat.getColor(context, R.color.cornflower)
  private var activeIcon: Drawable? = null
  private val rightBackground = ColorDrawable()

  override fun getMovementFlags(
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder
  ): Int {
    // View types are compared with enum ordinals, so the adapter must use TaskViewItemType
    // ordinals as its view types.
    val validItem = viewHolder.itemViewType == TaskViewItemType.WATER_TASK.ordinal ||
        viewHolder.itemViewType == TaskViewItemType.FERTILIZE_TASK.ordinal
    return when {
      validItem -> makeMovementFlags(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
      else -> 0
    }
  }

  override fun onMove(
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder,
    target: RecyclerView.ViewHolder
  ) = false

  override fun onChildDraw(
    c: Canvas,
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder,
    dX: Float,
    dY: Float,
    actionState: Int,
    isCurrentlyActive: Boolean
  ) {
    val task = viewHolder.itemView
    val taskHeight = task.bottom - task.top
    // dX of 0 with no active touch means the row has settled back, so nothing is painted behind
    // it.
    val isCanceled = dX == 0f && !isCurrentlyActive

    // A negative position (NO_POSITION) means the holder is no longer bound, so its background is
    // skipped.
    if (!isCanceled && viewHolder.bindingAdapterPosition >= 0) {
      when {
        dX < 0 -> {
          leftBackground.color = backgroundColor
          leftBackground.setBounds(
            task.right + dX.toInt(), task.top, task.right, task.bottom
          )
          leftBackground.draw(c)

          // The icon is centred vertically, and its inset from the right edge equals the row
          // height minus the icon height; for example, a 120 row and a 48 icon give top +36, right
          // at task.right-72 and left 48 further in.
          val top = task.top + (taskHeight - snoozeIconHeight!!) / 2
          val left = (task.right - (taskHeight - snoozeIconHeight)) - snoozeIconWidth!!
          val right = task.right - (taskHeight - snoozeIconHeight)
          val bottom = top + snoozeIconHeight

          snoozeIcon?.setBounds(left, top, right, bottom)
          snoozeIcon?.draw(c)
        }
        dX > 0 -> {
          // Right swipes rely on the holder being a ReminderHeaderHolder, whose backgroundRes
          // picks the icon and labelRes the strip colour.
          val reminder = viewHolder as CareViewHolder.ReminderHeaderHolder
          activeIcon = ContextCompat.getDrawable(context, reminder.backgroundRes)
          val iconWidth = activeIcon?.intrinsicWidth
          val iconHeight = activeIcon?.intrinsicHeight

          rightBackground.color = ContextCompat.getColor(context, reminder.labelRes)
          rightBackground.setBounds(
            task.left, task.top, task.left + dX.toInt(), task.bottom
          )

          rightBackground.draw(c)

          val top = task.top + (taskHeight - iconHeight!!) / 2
          // Here the left inset is half the spare height, the same as the vertical margin, unlike
          // the left-swipe placement.
          val left = task.left + (taskHeight - iconHeight) / 2
          val right = task.left + iconWidth!! + (taskHeight - iconHeight) / 2
          val bottom = top + iconHeight

          activeIcon?.setBounds(left, top, right, bottom)
          activeIcon?.draw(c)
        }
      }
    }

    // The base call still moves the row itself by dX.
    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
  }
}
