/*
 * Sets a plant's gallery cover photo as a cold flow that emits LOADING and then the outcome. After
 * the API call, the same block refreshes repository data, reloads the gallery and fetches the
 * timeline before returning the original response. The emitted result therefore comes only after
 * those reloads.
 */
package app.repository

import greg.io.models.util.ApiResult
import greg.io.networking.webservices.PlantsRequestBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

internal class SetCoverPhotoFlow(
    private val repository: PlantsRepositoryImpl,
    private val plantId: Int,
    private val photoId: String
) : () -> Flow<ApiResult<Any?>> {

    override fun invoke(): Flow<ApiResult<Any?>> = flow {
        emit(ApiResult(ApiResult.Status.LOADING, null, null, null))

        val result = fetchResponse(
            repository,
            {
                val response = repository.plantsApi.setGalleryCover(plantId.toString(), PlantsRequestBody.SetCover(photoId))
                // Refresh cached plant and photo data after the cover changed.
                repository.refreshAfterUpdate()
                // collect() runs each reload flow to completion and discards its values.
                repository.loadGallery(plantId, null).collect()
                repository.timelineRepository.fetchTimeline(plantId.toString(), null).collect()
                response
            },
            "Can't set cover photo"
        )
        emit(result)
    }
}
