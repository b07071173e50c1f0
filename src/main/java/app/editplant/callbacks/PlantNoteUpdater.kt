package app.editplant.callbacks

import greg.io.models.plant.PlantDto

class PlantNoteUpdater(val note: Boolean?) : (PlantDto?) -> PlantDto? {
    /**
     * Returns a copy with nearHeater set to note; null plant stays null.
     */
    override fun invoke(plantDto: PlantDto?): PlantDto? = plantDto?.copy(nearHeater = note)
}
