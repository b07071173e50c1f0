/*
 * Collector for referral-source saves: each value is cast to a nullable ApiResult, so other types
 * throw; null results and statuses other than ERROR are skipped, and ERROR reports
 * set_referral_source_failed.
 */
package app.onboarding

import greg.io.care_app_android.ui.onboarding.OnboardingViewModel
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class ReferralSourceResultCollector constructor(
    private val viewModel: OnboardingViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val result = value as ApiResult<*>?
        result.takeIf { it?.status != null }?.status?.run {
            if (this == ApiResult.Status.ERROR) {
                viewModel.reportError("setReferralSource", "set_referral_source_failed")
            }
        }
    }
}
