/*
 * Uploads a new photo for a plant, emitting LOADING and then the result to the collector; the
 * photo is converted to a multipart part named file before the request.
 */
package app.repository

import app.util.toMultipartBuilder
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

internal suspend fun PlantsRepositoryImpl.postPlantPhoto(
    sendChannel: FlowCollector<ApiResult<Any?>>,
    plantId: Int,
    photoUri: String
) {
    sendChannel.emit(ApiResult(ApiResult.Status.LOADING, null, null, null))

    val file = imageConverter.convert(photoUri, true)
    val imageRequestBody = file.toMultipartBuilder("file")

    // The refresh, gallery reload and timeline fetch run inside call, so they complete before the
    // result is emitted.
    val result = fetchResponse(
        call = {
            val photoResponse = plantsApi.updatePlantPhoto(
                plantId = plantId.toString(),
                data = imageRequestBody.build()
            )
            refreshAfterUpdate()
            loadGallery(plantId = plantId, null).collect()
            timelineRepository.fetchTimeline(plantId.toString(), null).collect()
            photoResponse
        },
        errorMessage = "Error with update plant image"
    )
    sendChannel.emit(result)
}
