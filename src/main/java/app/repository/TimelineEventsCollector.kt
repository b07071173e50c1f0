package app.repository

import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import kotlinx.coroutines.flow.FlowCollector

internal class TimelineEventsCollector(
    private val cursor: String?,
    private val repository: PlantStatusRepository,
    private val plantId: String,
) {

    suspend fun collect(collector: FlowCollector<ApiResult<*>>) {
        // An empty value means there is nothing to request
        if (cursor != null && cursor.isEmpty()) {
            collector.emit(ApiResult(Status.SUCCESS, Unit, null, null))
            return
        }
        collector.emit(ApiResult(Status.LOADING, null, null, null))
        // The plant id must be numeric, or toInt() throws.
        val result = fetchResponse(repository, { repository.api.getTimeline(plantId.toInt(), cursor.orEmpty()) }, "Error fetching timeline details")

        val cursorMap = repository.timelineCursors.value.toMutableMap()
        // The cursor is written even on failure, as an empty string when there is no data.
        cursorMap[plantId] = result.data?.cursor ?: ""
        repository._timelineCursors.value = cursorMap

        val eventsMap = repository.timelineEvents.value.toMutableMap()
        // Without a cursor the page replaces the stored events.
        val oldTimeline = if (cursor == null) emptyList() else eventsMap[plantId] ?: emptyList()
        // New events go after the stored ones; with no data the stored list stays.
        eventsMap[plantId] = oldTimeline.plus(result.data?.timelineDetails ?: emptyList())
        repository._timelineEvents.value = eventsMap
        if (result.status == Status.SUCCESS && result.data != null) {
            collector.emit(ApiResult(Status.SUCCESS, Unit, null, null))
        } else {
            collector.emit(ApiResult(Status.ERROR, null, result.error, result.message ?: "Failed to fetch timeline"))
        }
    }
}
