/*
 * Collector for experience-level saves: each value is cast to a nullable ApiResult, so other types
 * throw; null results and statuses other than ERROR are ignored, and ERROR reports
 * set_experience_level_failed.
 */
package app.onboarding

import greg.io.care_app_android.ui.onboarding.OnboardingViewModel
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class ExperienceLevelResultCollector(
    private val viewModel: OnboardingViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val result = value as ApiResult<*>?
        result.takeIf { it?.status != null }?.status?.run {
            if (this == ApiResult.Status.ERROR) {
                viewModel.reportError("setExperienceLevel", "set_experience_level_failed")
            }
        }
    }
}
