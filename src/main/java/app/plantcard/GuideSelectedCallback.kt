/*
 * Function object that forwards a selected guide item to the host adapter listener's openGuide.
 */
package app.plantcard

import app.plantcard.PlantCardViewItem.GuideItem

class GuideSelectedCallback(val host: PlantCardAdapter) : Function1<GuideItem, Unit> {
  override fun invoke(guide: GuideItem) {
    host.listener.openGuide(guide)
  }
}
