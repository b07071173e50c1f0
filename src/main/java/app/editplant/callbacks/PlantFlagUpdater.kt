package app.editplant.callbacks

import greg.io.models.plant.PlantDto

class PlantFlagUpdater(val flag: Boolean?) : (PlantDto?) -> PlantDto? {
    /**
     * Returns a copy with nearHumidifier set to flag; null plant stays null.
     */
    override fun invoke(plantDto: PlantDto?): PlantDto? = plantDto?.copy(nearHumidifier = flag)
}
