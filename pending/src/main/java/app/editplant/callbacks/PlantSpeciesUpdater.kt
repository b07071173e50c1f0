/*
 * Copies the plant with soilVariety set to species; a null plant returns null.
 */
package app.editplant.callbacks

import greg.io.models.plant.PlantDto

class PlantSpeciesUpdater(val species: Boolean?) : (PlantDto?) -> PlantDto? {
    override fun invoke(plantDto: PlantDto?): PlantDto? = plantDto?.copy(soilVariety = species)
}
