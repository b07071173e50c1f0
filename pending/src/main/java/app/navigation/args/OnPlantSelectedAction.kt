package app.navigation.args

/**
 * Callback that forwards a plant id, unchanged, to presenter.listener.choosePlant.
 */
class OnPlantSelectedAction(val presenter: PlantCardAdapter) : (String) -> Unit {
    override fun invoke(plantId: String) {
        presenter.listener.choosePlant(plantId)
    }
}
