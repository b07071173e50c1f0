/*
 * Fetches a page of tasks and writes LOADING, then the fetched result, to the repository's tasks
 * state in that order.
 */
package app.repository

import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status

class GetTasksContinuation(
    private val repository: PlantsRepositoryImpl,
    private val cursor: String?,
    private val taskTypes: List<String>?
) {
    suspend operator fun invoke() {
        repository._tasks.value = ApiResult(Status.LOADING, null, null, null)
        // A null cursor or task-type list is sent as an empty value.
        val result = fetchResponse(
            repository,
            { repository.plantsApi.getTasks(cursor.orEmpty(), taskTypes.orEmpty()) },
            "Error fetching tasks"
        )
        repository._tasks.value = result
    }
}
