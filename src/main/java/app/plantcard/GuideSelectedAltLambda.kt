package app.plantcard

/**
 * Same as GuideSelectedLambda2; guide items reach openGuide unmodified.
 */
internal class GuideSelectedAltLambda(private val owner: PlantCardAdapter) : (PlantCardViewItem.GuideItem) -> Unit {
    override fun invoke(guide: PlantCardViewItem.GuideItem) {
        owner.listener.openGuide(guide)
    }
}
