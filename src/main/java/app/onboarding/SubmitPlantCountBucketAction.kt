/*
 * Saves only the chosen plant-count bucket through the view model's user repository and reports
 * failure to the view model. invoke builds the staged settings, then suspends collecting the
 * returned flow, with ResultCollector checking each emitted result.
 */
package app.onboarding

import greg.io.care_app_android.ui.onboarding.OnboardingViewModel
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import app.model.StagedUserSettings

/**
 * Sends the plant-count bucket the user picked and reports a failed update.
 */
class SubmitPlantCountBucketAction(
    private val viewModel: OnboardingViewModel,
    private val bucket: String,
) {
    suspend operator fun invoke() {
        val settings = StagedUserSettings(null).also { it.plantCountBucket = bucket }
        viewModel.userRepository.saveUserSettings(settings).collect(ResultCollector(viewModel))
    }

    private class ResultCollector(
        private val viewModel: OnboardingViewModel,
    ) : FlowCollector<ApiResult<*>?> {
        override suspend fun emit(value: ApiResult<*>?) {
            // Only an ERROR status reports; a null result or any other status is ignored.
            if (value?.status == ApiResult.Status.ERROR) {
                viewModel.reportError("setPlantCountBucket", "set_plant_count_bucket_failed")
            }
        }
    }
}
