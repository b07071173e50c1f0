package app.navigation.args

import greg.io.models.plant.PlantDtoV2

/**
 * Callback that forwards a plant and its new favorite flag to presenter.listener.setFavorite.
 */
class OnPlantFavoriteChanged(val presenter: PlantCardAdapter) : (PlantDtoV2, Boolean) -> Unit {
    override fun invoke(plant: PlantDtoV2, favorite: Boolean) {
        presenter.listener.setFavorite(plant, favorite)
    }
}
