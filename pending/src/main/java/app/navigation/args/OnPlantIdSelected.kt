package app.navigation.args

/**
 * Callback that forwards a plant id, unchanged, to presenter.listener.selectPlant.
 */
class OnPlantIdSelected(val presenter: PlantCardAdapter) : (String) -> Unit {
    override fun invoke(plantId: String) {
        presenter.listener.selectPlant(plantId)
    }
}
