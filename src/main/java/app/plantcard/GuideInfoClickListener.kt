/*
 * Click listener that ignores the clicked view and hands the guide item given at construction to
 * onMoreInfoClick.
 */
package app.plantcard

import android.view.View

class GuideInfoClickListener constructor(
    private val onMoreInfoClick: (PlantCardViewItem.GuideItem) -> Unit,
    private val guide: PlantCardViewItem.GuideItem
) :
    View.OnClickListener {
    override fun onClick(view : View) {
        onMoreInfoClick(guide)
    }
}
