package app.editplant.callbacks

import greg.io.models.plant.PlantDto

class CyvaToUpdater(val care: Boolean?) : (PlantDto?) -> PlantDto? {
    /**
     * Returns a copy with nearAirConditioning set to care; null plant stays null.
     */
    override fun invoke(plantDto: PlantDto?): PlantDto? =
        plantDto?.copy(nearAirConditioning = care)
}
