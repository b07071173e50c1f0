/*
 * Returns a copy of the plant DTO with soilVariety set to the value; a null DTO stays null.
 */
package app.editplant.callbacks

import greg.io.models.plant.PlantDto

internal class SoilTypeUpdate(
    private val value: String,
) : (PlantDto?) -> PlantDto? {
    override fun invoke(plantDto: PlantDto?): PlantDto? = plantDto?.copy(soilVariety = value)
}
