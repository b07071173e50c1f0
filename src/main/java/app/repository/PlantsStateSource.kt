package app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface PlantsStateSource {
    val plantsState: StateFlow<PlantsState>

    val progressItemsState: StateFlow<List<ProgressListItem>>

    /**
     * Notes are keyed by plant id as a string; userId may be null.
     */
    fun observeNotes(plantId: String, userId: String?): Flow<List<PlantNote>>
}
