/*
 * Reacts to delete-scan results by notifying the view model on success; any other status is
 * ignored, so failures leave its state unchanged.
 */
package addplant2

import greg.io.care_app_android.ui.addplant.AddPlantViewModel
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteScanCollector(
    private val viewModel: greg.io.care_app_android.ui.addplant.AddPlantViewModel,
) : FlowCollector<ApiResult<Unit>> {
    override suspend fun emit(value: ApiResult<Unit>) {
        if (value.status == ApiResult.Status.SUCCESS) {
            viewModel.onDeleteSuccess()
        }
    }
}
