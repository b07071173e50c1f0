package app.navigation.args

/**
 * Callback that forwards a plant id and a second id, possibly null, to
 * presenter.listener.changePlantPair.
 */
class OnPlantPairChanged(val presenter: PlantCardAdapter) : (String, String?) -> Unit {
    override fun invoke(plantId: String, otherPlantId: String?) {
        presenter.listener.changePlantPair(plantId, otherPlantId)
    }
}
