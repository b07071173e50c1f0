package app.navigation.args

import app.plantcard.PlantCardViewItem

/**
 * Callback that passes the selected guide item, unchanged, to presenter.listener.selectGuide.
 */
class OnGuideSelectedAlt(val presenter: PlantCardAdapter) : (PlantCardViewItem.GuideItem) -> Unit {
    override fun invoke(guide: PlantCardViewItem.GuideItem) {
        presenter.listener.selectGuide(guide)
    }
}
