package app.editplant.callbacks

import greg.io.models.plant.PlantDto

class CyvaToUpdater(val nearAirConditioning: Boolean?) : (PlantDto?) -> PlantDto? {
    /**
     * Returns a copy with nearAirConditioning set to the given value; null plant stays null.
     */
    override fun invoke(plantDto: PlantDto?): PlantDto? =
        plantDto?.copy(nearAirConditioning = nearAirConditioning)
}
