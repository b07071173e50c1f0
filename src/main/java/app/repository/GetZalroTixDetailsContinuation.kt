/*
 * Builds a cold flow that emits LOADING and then one tip or guide result each time it is
 * collected. It calls the care-page endpoint when refresh is set and the species-care endpoint
 * otherwise.
 */
package app.repository

import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetZalroTixDetailsContinuation(
    private val repository: PlantsRepositoryImpl,
    private val refresh: Boolean,
    private val tipId: Int,
    private val guideKey: String
) {
    operator fun invoke(): Flow<ApiResult<Any?>> = flow {
        emit(ApiResult(Status.LOADING, null, null, null))
        // Either branch gives a care page, which matches the flow's ApiResult<Any?> element type.
        val result = fetchResponse(
            repository,
            {
                // Both calls take the same tipId and guideKey, and only the refresh flag chooses
                // between them.
                if (refresh) {
                    repository.plantsApi.getCarePage(tipId, guideKey)
                } else {
                    repository.plantsApi.getSpeciesCare(tipId, guideKey)
                }
            },
            "Error fetching tip/guide details"
        )
        emit(result)
    }
}
