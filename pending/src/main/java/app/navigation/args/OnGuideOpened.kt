package app.navigation.args

import app.plantcard.PlantCardViewItem

/**
 * Callback that passes the opened guide item, unchanged, to presenter.listener.selectGuide.
 */
class OnGuideOpened(val presenter: PlantCardAdapter) : (PlantCardViewItem.GuideItem) -> Unit {
    override fun invoke(guide: PlantCardViewItem.GuideItem) {
        presenter.listener.selectGuide(guide)
    }
}
