/*
 * Passes the selected guide item unchanged to the owner listener's openGuide.
 */
package app.plantcard

internal class GuideSelectedLambda2(private val owner: PlantCardAdapter) : (PlantCardViewItem.GuideItem) -> Unit {
    override fun invoke(guide: PlantCardViewItem.GuideItem) {
        owner.listener.openGuide(guide)
    }
}
