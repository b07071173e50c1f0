/*
 * Bottom-sheet callback for BottomSheetWebView that dismisses its dialog once the sheet is hidden.
 */
package app.util

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetStateCallback(
  private val sheet: BottomSheetWebView,
  private val behavior: BottomSheetBehavior<View>
) : BottomSheetBehavior.BottomSheetCallback() {
  override fun onSlide(bottomSheet: View, slideOffset: Float) {
    // ignore
  }

  override fun onStateChanged(bottomSheet: View, newState: Int) {
    when (newState) {
      BottomSheetBehavior.STATE_DRAGGING -> {
        // A drag is forced back to expanded whenever the web view's last reported scroll offset is
        // above zero.
        if (sheet.scrollOffset > 0) {
          behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
      }
      BottomSheetBehavior.STATE_HIDDEN -> sheet.dialog.dismiss()
    }
  }
}
