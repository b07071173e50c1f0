package app.repository

import greg.io.models.plant.TimelineEventsItem
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface PlantsStateSource {
    /** Timeline events per plant id. */
    fun getTimelineState(): StateFlow<Map<String, List<TimelineEventsItem>>>

    /** Next-page cursor per plant id; "" means there is nothing more to load. */
    fun getTimelineCursorsState(): StateFlow<Map<String, String?>>

    /**
     * Loads a page of the plant's timeline; plant ids are strings and a null cursor starts over.
     */
    fun fetchTimeline(plantId: String, cursor: String?): Flow<ApiResult<*>>
}
