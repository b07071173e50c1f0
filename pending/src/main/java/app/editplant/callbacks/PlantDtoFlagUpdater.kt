/*
 * Returns a copy of the plant DTO with hasFertilizerRemindersEnabled set to flag; a null DTO gives
 * null.
 */
package app.editplant.callbacks

import greg.io.models.plant.PlantDto

class PlantDtoFlagUpdater(val flag: Boolean?) : Function1<PlantDto?, PlantDto?> {
    override fun invoke(dto: PlantDto?): PlantDto? {
        return dto?.copy(hasFertilizerRemindersEnabled = flag)
    }
}
