package app.plantcard

class GuideSelectedCallback(val host: PlantCardAdapter) : Function1<GuideItem, Unit> {
  override fun invoke(guide: GuideItem) {
    host.listener.openGuide(guide)
  }
}
