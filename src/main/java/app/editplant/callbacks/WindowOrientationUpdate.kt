/*
 * Returns a copy of the plant DTO with windowDirectionCardinal set to the value; a null DTO stays
 * null.
 */
package app.editplant.callbacks

import greg.io.models.plant.PlantDto

internal class WindowOrientationUpdate(
    private val value: String,
) : (PlantDto?) -> PlantDto? {
    override fun invoke(plantDto: PlantDto?): PlantDto? = plantDto?.copy(windowDirectionCardinal = value)
}
