/*
 * Applies each result of an attachment-scan upload to the view model's photo state. LOADING clears
 * any earlier scan and sets isAttachmentLoading. SUCCESS stores the returned data in a OneShot and
 * calls onUploadFinished.
 */
package addplant2

import greg.io.care_app_android.ui.addplant.AddPlantViewModel
import greg.io.models.scan.ScannedPlantData
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import app.util.OneShot

class UploadAttachmentCollector(
    private val model: AddPlantViewModel
) : FlowCollector<ApiResult<*>> {

    override suspend fun emit(value: ApiResult<*>) {
        // Unchecked cast; the branches below read data only as ScannedPlantData.
        val result = value as ApiResult<ScannedPlantData>
        when (result.status) {
            ApiResult.Status.LOADING -> {
                val current = model.photoState.value
                // A null photo state stays null rather than being created here.
                model.mutablePhotoState.value = when (current != null) {
                    true -> current.copy(
                        scanResult = null,
                        isAttachmentLoading = true
                    )
                    else -> null
                }
            }
            ApiResult.Status.SUCCESS -> {
                val data = result.data
                data?.let {
                    val current = model.photoState.value
                    model.mutablePhotoState.value = when (current != null) {
                        true -> current.copy(
                            scanResult = OneShot(it),
                            isAttachmentLoading = false
                        )
                        else -> null
                    }
                }
                // Runs even when SUCCESS carries no data. Other statuses skip it and leave the
                // state alone.
                model.onUploadFinished()
            }
            else -> {}
        }
    }
}
