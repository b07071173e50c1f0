/*
 * Makes ClickableSpans in the given text respond to touches on a TextView: a down event selects
 * the span under the finger, and an up event clicks it.
 */
package app.util

import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class LinkTouchListener(text: SpannableString) : View.OnTouchListener {
  private val text: Spannable = text

  override fun onTouch(widget: View, buffer: MotionEvent): Boolean {
    val action = buffer.action
    if (widget !is TextView) return false
    if (!(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN)) {
      return false
    }

    val x = buffer.x.toInt()
    val y = buffer.y.toInt()

    // Removing padding and adding scroll puts the touch point in layout coordinates, so the line
    // and offset lookups match the text.
    val updatedX = x - widget.totalPaddingLeft
    val updatedY = y - widget.totalPaddingTop

    val scrolledX = updatedX + widget.scrollX
    val scrolledY = updatedY + widget.scrollY

    val layout = widget.layout

    val line = layout.getLineForVertical(scrolledY)
    val off = layout.getOffsetForHorizontal(line, scrolledX.toFloat())

    // Get the ClickableSpans we may have interacted with
    val clickableSpans = text.getSpans(off, off, ClickableSpan::class.java)

    if (clickableSpans.isNotEmpty()) {
      when (action) {
        // If spans overlap, only the first one returned is used.
        MotionEvent.ACTION_UP -> clickableSpans[0].onClick(widget)
        MotionEvent.ACTION_DOWN -> Selection.setSelection(
          text, text.getSpanStart(clickableSpans[0]), text.getSpanEnd(clickableSpans[0])
        )
      }

      // The event is consumed only when a span was hit; otherwise the selection is cleared and the
      // event passes on.
      return true
    } else {
      Selection.removeSelection(text)
    }

    return false
  }
}
