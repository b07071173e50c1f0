/*
 * Loads a plant's photo gallery as a flow step. It emits a loading result, fetches the gallery
 * through the repository's fetchResponse wrapper, stores the returned cursor and the merged media
 * list in the repository's state, and then emits the fetched result.
 */
package app.repository

import greg.io.models.plant.PlantGalleryMedia
import greg.io.models.plant.PlantGalleryResponse
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import kotlinx.coroutines.flow.FlowCollector

class PlantPhotosCoroutine(
    private val repository: PlantsRepositoryImpl,
    private val existingMedia: List<PlantGalleryMedia>,
    private val plantId: Int,
    private val token: String?,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<PlantGalleryResponse>>
    ) {
        collector.emit(ApiResult(Status.LOADING, null, null, null))
        val response = repository.fetchResponse(
            call = { repository.plantsApi.getPlantGallery(plantId.toString(), token) },
            errorMessage = "Error fetching plant photos",
        )
        // With no response data the cursor becomes null rather than keeping its previous value.
        repository._galleryCursor.value = response.data?.cursor
        // existingMedia comes first and fetched media is appended after it. With no response data,
        // only existingMedia remains.
        repository._gallery.value = existingMedia + response.data?.media.orEmpty()
        collector.emit(response)
    }
}
