package app.util

import greg.io.care_app_android.util.ObservableWebView

/**
 * Sets the [scrollOffset][BottomSheetWebView.scrollOffset] of the enclosing [BottomSheetWebView]
 * whenever a scroll occurs in the [ObservableWebView.setOnScrollChangedCallback].
 */
class ScrollPositionListener(private val owner: BottomSheetWebView) :
  ObservableWebView.ScrollChangedCallback {
  override fun onScrolled(offset: Int) {
    // Only the latest offset is kept; SheetStateCallback compares it with 0 while dragging.
    owner.scrollOffset = offset
  }
}
