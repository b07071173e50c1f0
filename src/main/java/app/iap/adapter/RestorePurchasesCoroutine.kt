package app.iap.adapter

import greg.io.care_app_android.ui.iap.SuperGregViewModel
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class RestorePurchasesCoroutine(private val viewModel: SuperGregViewModel) {
    suspend operator fun invoke() {
        // Suspends until the restore flow ends. Every result goes to the same apiResult that
        // purchases use.
        viewModel.billingRepository.observeEvents().collect(RestoreResultCollector(viewModel))
    }

    private class RestoreResultCollector(private val viewModel: SuperGregViewModel) : FlowCollector<ApiResult<*>> {
        override suspend fun emit(value: ApiResult<*>) {
            viewModel.apiResult.postValue(value)
        }
    }
}
