/*
 * Sends one plant's fertilizer-reminder setting through createPlant and publishes each result to
 * the view as a one-shot message. Errors carry a fixed message and success carries the source
 * string. Any other status, including a null result, is reported as loading.
 */
package app.plantcard

import app.util.OneShot
import greg.io.care_app_android.ui.plantcard.PlantCardViewModel
import greg.io.models.plant.PlantDtoV2
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import kotlinx.coroutines.flow.collect

class ReminderUpdateJob(
    private val viewModel: PlantCardViewModel,
    private val plant: PlantDtoV2?,
    private val isFertilizeReminder: Boolean,
    private val source: String
) {
    suspend fun run() {
        // isOffSeasonReminder is true only when fertilizer info exists and isRecommended is false.
        // Missing info or a null isRecommended gives false.
        viewModel.plantRepository.createPlant(
            plantId = plant?.id,
            isFertilizerReminderEnabled = isFertilizeReminder,
            isOffSeasonReminder = viewModel.findFertilizerInfo()?.isRecommended == false
        ).collect { result ->
            viewModel._updateMessageView.value = OneShot(when (result?.status) {
                Status.ERROR -> ApiResult<String>(Status.ERROR, null, result?.error, "Unable to enable fertilizer reminders")
                Status.SUCCESS -> ApiResult<String>(Status.SUCCESS, source, null, null)
                else -> ApiResult<String>(Status.LOADING, null, null, null)
            })
        }
    }
}
