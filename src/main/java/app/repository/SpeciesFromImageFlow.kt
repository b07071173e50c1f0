/*
 * Identifies species from a local image and reports the result to a flow collector. It emits
 * LOADING, then converts the file at filePath into a multipart body and adds a source field. It
 * uploads that body to the community API through fetchResponse and emits the resulting ApiResult.
 */
package app.repository

import app.util.toMultipartBuilder
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import kotlinx.coroutines.flow.FlowCollector

internal class SpeciesFromImageFlow(
  private val repository: PlantsRepositoryImpl,
  private val filePath: String,
) {
  suspend fun run(collector: FlowCollector<ApiResult<*>>) {
    collector.emit(ApiResult(Status.LOADING, null, null, null))
    val transformedData = repository.fetchResponse(
      call = {

        val body = repository.imageConverter.convert(filePath, false).toMultipartBuilder("image_data")
        body.addFormDataPart("source", "id_plant")
        repository.communityApi.uploadSpeciesMedia(body.build())
      },
      errorMessage = "Error fetching species from image",
    )

    collector.emit(transformedData)
  }
}
