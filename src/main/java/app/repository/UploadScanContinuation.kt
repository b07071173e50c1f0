/*
 * Uploads a scan image as media and then creates the scan record from it, logging an analytics
 * event for the outcome of each step. The collector sees LOADING, then either a bare ERROR if the
 * upload fails or the result of the create step.
 */
package app.repository

import app.analytics.AnalyticsEvent
import app.util.toMultipartBuilder
import greg.io.models.scan.ScannedPlantData
import greg.io.models.scan.UpsertScanData
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import kotlinx.coroutines.flow.FlowCollector

class UploadScanContinuation(
    private val repository: PlantsRepositoryImpl,
    private val imagePath: String,
    private val scanData: UpsertScanData,
) {

    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<ScannedPlantData>>
    ) {
        collector.emit(ApiResult(Status.LOADING, null, null, null))
        // The converted image is wrapped into a multipart body under the "image_data" part, and a
        // "source" form field is added before the body is built.
        val multipartBuilder =  repository.imageConverter.convert(imagePath, false).toMultipartBuilder("image_data")
        multipartBuilder.addFormDataPart("source", "create_post")
        val requestBody = multipartBuilder.build()
        val result = repository.communityApi.uploadMedia(requestBody)

        // Log analytics
        if(result.isSuccessful){
            repository.analytics.logEvent(AnalyticsEvent.PLANTVISION_UPLOAD_SCAN_SUCCESS.eventName, null)
        }else{
            repository.analytics.logEvent(AnalyticsEvent.PLANTVISION_UPLOAD_SCAN_FAILURE.eventName, null)
            // After a failed upload the create step is never attempted, and the emitted error
            // carries no data, error or message.
            collector.emit(ApiResult(Status.ERROR, null, null, null))
            return
        }

        // Runs only after a successful upload. The scan id is taken from the media response as it
        // stands.
        val uploadScanResult = repository.fetchResponse(
            {
                UploadScanResultLambda(
                    repository = repository,
                    scanData = scanData,
                    mediaResponse = result,
                ).invoke()
            },
            "Error with upload scan"
        )
        // Statuses other than SUCCESS and ERROR log no event, but the result is still emitted.
        if(uploadScanResult.status == Status.SUCCESS){
            repository.analytics.logEvent(AnalyticsEvent.PLANTVISION_CREATE_SCAN_SUCCESS.eventName, null)
        }else if(uploadScanResult.status == Status.ERROR){
            repository.analytics.logEvent(AnalyticsEvent.PLANTVISION_CREATE_SCAN_FAILURE.eventName, null)
        }

        collector.emit(uploadScanResult)
    }
}
