/*
 * Collector for persona-option saves: values are cast to a nullable ApiResult, so non-ApiResult
 * values throw; null results and statuses other than ERROR do nothing, and ERROR reports
 * set_persona_options_failed.
 */
package app.onboarding

import greg.io.care_app_android.ui.onboarding.OnboardingViewModel
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class PersonaListResultCollector(private val viewModel: OnboardingViewModel) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val result = value as ApiResult<*>?
        result.takeIf { it?.status != null }?.status?.run {
            if (this == ApiResult.Status.ERROR) {
                viewModel.reportError("setPersonaOptions", "set_persona_options_failed")
            }
        }
    }
}
