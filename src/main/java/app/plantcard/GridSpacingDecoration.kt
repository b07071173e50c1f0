/*
 * Adds grid spacing to items whose position lies from firstPosition to lastPosition: the outer
 * columns get the medium margin on their outer side, inner sides get the tiny margin, and every
 * such item gets bottom spacing.
 */
package app.plantcard

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import greg.io.care_app_android.R

class GridSpacingDecoration : RecyclerView.ItemDecoration() {
  var firstPosition = -1
  var lastPosition = -1
  /**
   * This is the modulus divisor for the column index, so it must be at least 1. With 1, both sides
   * get the medium margin.
   */
  var spanCount = 1
  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    val adapterPosition = parent.getChildAdapterPosition(view)
    var position = adapterPosition
    if (position == RecyclerView.NO_POSITION) {
      position = parent.getChildViewHolder(view).oldPosition
    }
    // Views without an adapter position, such as ones being removed, fall back to their old
    // position and always get grid offsets, skipping the range check.
    if (position <= lastPosition && firstPosition <= position || adapterPosition == RecyclerView.NO_POSITION) {
      val elementPosition = position - firstPosition
      // The column index is counted from firstPosition. With firstPosition 2 and spanCount 3,
      // position 7 gives 5 % 3 = 2, the last column, so left is tiny and right is medium.
      val rowNumber = elementPosition % spanCount
      if (rowNumber == 0) { // first element in row
        outRect.left = view.resources.getDimensionPixelSize(R.dimen.medium_margin)
      } else if (spanCount > 1) { // span count greater than 1 means multiple columns
        outRect.left = view.resources.getDimensionPixelSize(R.dimen.tiny_margin)
      }
      if (rowNumber == spanCount - 1) { // last element in row
        outRect.right = view.resources.getDimensionPixelSize(R.dimen.medium_margin)
      } else if (spanCount > 1) { // span count greater than 1 means multiple columns
        outRect.right = view.resources.getDimensionPixelSize(R.dimen.tiny_margin)
      }
      outRect.bottom =
        view.resources.getDimensionPixelSize(R.dimen.plant_card_guide_grid_vertical_spacing)
    } else {
      super.getItemOffsets(outRect, view, parent, state)
    }
  }
}
