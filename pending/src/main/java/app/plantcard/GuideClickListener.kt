package app.plantcard

import android.view.View

class GuideClickListener(
    private val onClick: (PlantCardItem.GuideItem) -> Unit,
    private val guide: PlantCardItem.GuideItem,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Every branch ends in onClick(guide), so any kind value, including values outside 0 to 2,
        // opens the guide.
        when (kind) {
            0 -> {
                onClick(guide)
            }

            1 -> {
                PlantCardViewHolder.ChipViewHolder.VIEW_TYPE
                onClick(guide)
            }

            2 -> {
                PlantCardViewHolder.HeaderActionViewHolder.VIEW_TYPE
                onClick(guide)
            }

            else -> {
                PlantCardViewHolder.FooterActionViewHolder.VIEW_TYPE
                onClick(guide)
            }
        }
    }
}
