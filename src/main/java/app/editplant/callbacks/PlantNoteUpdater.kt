package app.editplant.callbacks

import greg.io.models.plant.PlantDto

class PlantNoteUpdater(val nearHeater: Boolean?) : (PlantDto?) -> PlantDto? {
    /**
     * Returns a copy with nearHeater set to the given value; null plant stays null.
     */
    override fun invoke(plantDto: PlantDto?): PlantDto? = plantDto?.copy(nearHeater = nearHeater)
}
