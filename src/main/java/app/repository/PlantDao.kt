package app.repository

import greg.io.models.plant.PlantDtoV2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/** The plants held in memory (with their plant-card sections), looked up by id. */
class PlantDao(private val plants: StateFlow<List<PlantDtoV2>>) {
    /** The plant with this id, or [default] while none is held; emits at once and on every change. */
    fun observeById(plantId: String, default: PlantDtoV2?): Flow<PlantDtoV2?> =
        plants.map { list -> list.firstOrNull { "${it.id}" == plantId } ?: default }
}
