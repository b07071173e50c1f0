/*
 * Deletes one timeline note and reports progress to a flow collector. It emits LOADING, then runs
 * the inner step through the repository's fetchResponse and emits its result. The step calls the
 * delete endpoint, then reloads the filtered tasks and the plant's timeline before returning the
 * delete response.
 */
package app.repository

import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import retrofit2.Response

class DeleteTimelineNoteContinuation(private val repository: PlantsRepositoryImpl, private val noteId: Int, private val plantId: String) {

    class DeleteTimelineNoteStep(private val repository: PlantsRepositoryImpl, private val noteId: Int, private val plantId: String) {

        suspend operator fun invoke(): Response<Unit> {
            val result = repository.plantsApi.deleteNote(noteId)
            // The bare collect() runs the task reload to completion before the timeline is
            // fetched.
            repository.observeTasksFiltered(filterPlants = true).collect()
            // A null cursor is passed here, so the timeline is fetched from its first page.
            repository.timelineRepository.fetchTimeline(plantId, null).collect()
            return result
        }
    }

    suspend operator fun invoke(collector: FlowCollector<ApiResult<Unit>>) {
        collector.emit(ApiResult(ApiResult.Status.LOADING, null, null, null))
        val result = repository.fetchResponse({
            DeleteTimelineNoteStep(repository, noteId, plantId)()
        }, "Could not delete note")
        collector.emit(result)
    }
}
