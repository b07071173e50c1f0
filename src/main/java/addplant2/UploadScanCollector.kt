/*
 * Applies each result of a scan upload to the view model's UI state. LOADING clears any earlier
 * scan and sets isUploading. SUCCESS stores the data in a OneShot, clears isUploading and calls
 * onUploadFinished.
 */
package addplant2

import greg.io.care_app_android.ui.addplant.AddPlantViewModel
import greg.io.models.scan.ScannedPlantData
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import app.util.OneShot

class UploadScanCollector(
    private val model: AddPlantViewModel
) : FlowCollector<ApiResult<*>> {

    override suspend fun emit(value: ApiResult<*>) {
        // Unchecked cast to the scan data type.
        val result = value as ApiResult<ScannedPlantData>
        when (result.status) {
            ApiResult.Status.LOADING -> {
                val current = model.mutableUiState.value
                // Copies only when a UI state exists; a null state stays null.
                model.mutableUiState.value = when (current != null) {
                    true -> current.copy(
                        scanResult = null,
                        isUploading = true
                    )
                    else -> null
                }
            }
            ApiResult.Status.SUCCESS -> {
                val data = result.data
                // With null data, isUploading stays as LOADING left it, yet onUploadFinished still
                // runs below.
                data?.let {
                    val current = model.mutableUiState.value
                    model.mutableUiState.value = when (current != null) {
                        true -> current.copy(
                            scanResult = OneShot(it),
                            isUploading = false
                        )
                        else -> null
                    }
                }
                model.onUploadFinished()
            }
            else -> {}
        }
    }
}
