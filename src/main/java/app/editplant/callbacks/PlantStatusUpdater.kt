package app.editplant.callbacks

import greg.io.models.plant.PlantDto

class PlantStatusUpdater(val growLight: Boolean?) : (PlantDto?) -> PlantDto? {
    /**
     * Returns a copy with growLight set to the given value; a null plant stays null.
     */
    override fun invoke(plantDto: PlantDto?): PlantDto? = plantDto?.copy(growLight = growLight)
}
