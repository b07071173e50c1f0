package app.editplant.callbacks

import greg.io.models.plant.PlantDto

internal class HoursOfSunlightUpdate(
    private val value: String,
) : (PlantDto?) -> PlantDto? {
    /**
     * A null DTO stays null; the value is written to sunlightHours.
     */
    override fun invoke(plantDto: PlantDto?): PlantDto? = plantDto?.copy(sunlightHours = value)
}
