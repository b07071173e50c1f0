/*
 * Copies the plant with lastWateredAt set to timestamp; a null plant returns null.
 */
package app.editplant.callbacks

import greg.io.models.plant.PlantDto
import java.time.Instant

class PlantTimestampUpdater(val timestamp: Instant?) : (PlantDto?) -> PlantDto? {
    override fun invoke(plantDto: PlantDto?): PlantDto? = plantDto?.copy(lastWateredAt = timestamp)
}
