/*
 * Passes a chosen GuideItem to openGuide on whatever listener the adapter holds at invoke time.
 */
package app.plantcard

import app.plantcard.PlantCardViewItem.GuideItem

internal class GuideSelectLambda(private val host: PlantCardAdapter) : Function1<GuideItem, Unit> {

    override fun invoke(guide: GuideItem) {
        host.listener.openGuide(guide)
    }

}
