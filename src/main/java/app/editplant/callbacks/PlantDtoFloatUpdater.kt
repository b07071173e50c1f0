/*
 * Returns a copy of the plant DTO with windowDistanceMeters set to floatValue; a null DTO gives
 * null.
 */
package app.editplant.callbacks

import greg.io.models.plant.PlantDto

class PlantDtoFloatUpdater(val floatValue: Float?) : Function1<PlantDto?, PlantDto?> {
    override fun invoke(dto: PlantDto?): PlantDto? {
        return dto?.copy(windowDistanceMeters = floatValue)
    }
}
