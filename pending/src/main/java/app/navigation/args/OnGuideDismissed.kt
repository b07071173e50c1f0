package app.navigation.args

import app.plantcard.PlantCardViewItem

/**
 * Callback that passes the dismissed guide item, unchanged, to presenter.listener.selectGuide.
 */
class OnGuideDismissed(val presenter: PlantCardAdapter) : (PlantCardViewItem.GuideItem) -> Unit {
    override fun invoke(guide: PlantCardViewItem.GuideItem) {
        presenter.listener.selectGuide(guide)
    }
}
