/*
 * Wraps each add-to-care result, null included, in a fresh one-shot and stores it on the view
 * model's add-to-care state.
 */
package addplant2

import greg.io.care_app_android.ui.addplant.AddPlantViewModel
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import app.util.OneShot

internal class AddToCareScheduleCollector(
    private val viewModel: greg.io.care_app_android.ui.addplant.AddPlantViewModel,
) : FlowCollector<ApiResult<List<Int>>?> {
    override suspend fun emit(value: ApiResult<List<Int>>?) {
        viewModel.addToCareResult.value = OneShot<ApiResult<List<Int>>?>(value)
    }
}
