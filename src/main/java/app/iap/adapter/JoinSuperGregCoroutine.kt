package app.iap.adapter

import android.app.Activity
import greg.io.care_app_android.ui.iap.SuperGregViewModel
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JoinSuperGregCoroutine(
    private val viewModel: SuperGregViewModel,
    private val activity: Activity,
    private val sku: String
) {
    suspend operator fun invoke() {
        // Suspends until the purchase flow completes. Each result is posted to apiResult in
        // the order it is emitted.
        val flow: Flow<ApiResult<*>> = viewModel.billingRepository.observeUpload(activity, sku)
        flow.collect(JoinResultCollector(viewModel))
    }

    private class JoinResultCollector(private val viewModel: SuperGregViewModel) : FlowCollector<ApiResult<*>> {
        override suspend fun emit(value: ApiResult<*>) {
            viewModel.apiResult.postValue(value)
        }
    }
}
