package app.navigation.args

import app.plantcard.PlantCardViewItem

/**
 * Callback that passes the selected guide item, unchanged, to presenter.listener.selectGuide.
 */
class OnGuideSelected(val presenter: PlantCardAdapter) : (PlantCardViewItem.GuideItem) -> Unit {
    override fun invoke(guide: PlantCardViewItem.GuideItem) {
        presenter.listener.selectGuide(guide)
    }
}
