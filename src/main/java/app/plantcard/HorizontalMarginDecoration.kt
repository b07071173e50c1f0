/*
 * Reads the margin once when constructed and sets only the left and right offsets for each item.
 */
package app.plantcard

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import greg.io.care_app_android.R

/** Adds the same horizontal margin on both sides of every item. */
class HorizontalMarginDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * getDimension returns pixels as a float and toInt truncates, so 12.6 px becomes 12.
     */
    private val margin = context.resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = margin
        outRect.right = margin
    }
}
