package app.editplant.callbacks

import greg.io.models.plant.PlantDto

class PlantFlagUpdater(val nearHumidifier: Boolean?) : (PlantDto?) -> PlantDto? {
    /**
     * Returns a copy with nearHumidifier set to the given value; null plant stays null.
     */
    override fun invoke(plantDto: PlantDto?): PlantDto? = plantDto?.copy(nearHumidifier = nearHumidifier)
}
