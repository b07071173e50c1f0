/*
 * Forwards a selected guide item to the adapter's listener, which opens it.
 */
package app.plantcard

class GuideSelectedLambda(private val viewModel: PlantCardAdapter) :
    (PlantCardViewItem.GuideItem) -> Unit {
    override fun invoke(guide: PlantCardViewItem.GuideItem) {
        viewModel.listener.openGuide(guide)
    }
}
