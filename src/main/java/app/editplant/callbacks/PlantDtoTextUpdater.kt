/*
 * Copies the plant DTO with lightType set to text lowercased by the default locale; a null DTO
 * gives null.
 */
package app.editplant.callbacks

import greg.io.models.plant.PlantDto
import java.util.Locale

class PlantDtoTextUpdater(val text: String) : Function1<PlantDto?, PlantDto?> {
    override fun invoke(dto: PlantDto?): PlantDto? {
        return dto?.copy(lightType = text.lowercase(Locale.getDefault()))
    }
}
