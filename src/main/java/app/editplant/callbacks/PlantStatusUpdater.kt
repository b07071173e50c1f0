package app.editplant.callbacks

import greg.io.models.plant.PlantDto

class PlantStatusUpdater(val status: Boolean?) : (PlantDto?) -> PlantDto? {
    /**
     * Returns a copy with growLight set to status; a null plant stays null.
     */
    override fun invoke(plantDto: PlantDto?): PlantDto? = plantDto?.copy(growLight = status)
}
