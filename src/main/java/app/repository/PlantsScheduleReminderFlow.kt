/*
 * Emits a loading result and upserts a reminder task for a plant through the plants API. On
 * failure it emits the error. On success it refreshes the repository first and then emits SUCCESS
 * carrying Unit instead of the response body.
 */
package app.repository

import greg.io.models.task.TaskAttributes
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import greg.io.networking.webservices.PlantsRequestBody
import kotlinx.coroutines.flow.FlowCollector
import task.TaskType
import java.time.LocalDate
import java.time.ZoneId

internal suspend fun FlowCollector<ApiResult<*>>.scheduleReminder (repository: PlantsRepositoryImpl,
                                                                   taskType: TaskType,
                                                                   plantId: Int,
                                                                   fertilizerTypeId: String,
                                                                   date: LocalDate,
                                                                   interval: Int?) {
    emit(ApiResult(Status.LOADING, null, null, null))
    val res = repository.fetchResponse ({
        // The when has no else, so adding a TaskType constant fails to compile until it gets a
        // string here.
        val typeString = when(taskType) {
            TaskType.WATER -> "water"
            TaskType.FERTILIZE -> "fertilize"
            TaskType.REPOT -> "repot"
        }

        repository.plantsApi.upsertTasks(
            PlantsRequestBody.UpsertTaskBody(typeString,
                TaskAttributes(plantId, fertilizerTypeId),
                date.atStartOfDay(ZoneId.systemDefault()).toInstant(),
                interval))
    }, "Error scheduling reminder")

    if (res.status != Status.SUCCESS) {
        // Rebuilt as an untyped error result, and a null message becomes an empty string.
        emit(ApiResult(Status.ERROR, null, res.error, res.message ?: ""))
        return
    }

    // SUCCESS is emitted only after the refresh returns.
    repository.refreshAfterUpdate()
    emit(ApiResult(Status.SUCCESS, Unit, null, null))
}
