/*
 * Deletes one plant gallery photo and reports progress to a flow collector. It emits LOADING
 * first, then runs the inner step through the repository's fetchResponse and emits whatever that
 * returns. The step calls the delete endpoint, then refreshes plant data, the gallery and the
 * timeline before handing back the delete response.
 */
package app.repository

import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import retrofit2.Response

class DeletePlantPhotoContinuation(private val repository: PlantsRepositoryImpl, private val plantId: Int, private val photoId: String) {

    class DeletePlantPhotoStep(private val plantId: Int, private val repository: PlantsRepositoryImpl, private val photoId: String) {

        suspend operator fun invoke(): Response<Unit> {
            // The response is held until the refreshes finish. A non-success response still
            // triggers them, but a thrown exception skips them.
            val result = repository.plantsApi.deleteGalleryMedia(plantId.toString(), photoId)
            repository.refreshAfterUpdate()
            // Calling collect() with no action drains the flow, so the reload finishes before the
            // next step starts.
            repository.loadGallery(plantId, null).collect()
            repository.timelineRepository.fetchTimeline(plantId.toString(), null).collect()
            return result
        }
    }

    suspend operator fun invoke(collector: FlowCollector<ApiResult<Unit>>) {
        collector.emit(ApiResult(ApiResult.Status.LOADING, null, null, null))
        val result = repository.fetchResponse({
            DeletePlantPhotoStep(plantId, repository, photoId)()
        }, "Could not delete photo")
        collector.emit(result)
    }
}
