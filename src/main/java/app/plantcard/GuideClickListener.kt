/*
 * Lets a view click hand its stored guide item to a callback. The kind value picks a branch, but
 * every branch, including the fallback, makes the same call with the same guide.
 */
package app.plantcard

import android.view.View

class GuideClickListener(
    private val onClick: (PlantCardViewItem.GuideItem) -> Unit,
    private val guide: PlantCardViewItem.GuideItem,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                onClick(guide)
            }

            1 -> {
                onClick(guide)
            }

            2 -> {
                onClick(guide)
            }

            else -> {
                onClick(guide)
            }
        }
    }
}
