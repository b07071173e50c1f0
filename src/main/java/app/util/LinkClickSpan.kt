/*
 * Wraps a callback as a ClickableSpan and runs it on each click.
 */
package app.util

import android.text.style.ClickableSpan
import android.view.View

class LinkClickSpan(private val onClick: () -> Unit) : ClickableSpan() {
  override fun onClick(widget: View) {
    onClick.invoke()
  }
}
