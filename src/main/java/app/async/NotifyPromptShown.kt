/*
 * Collects the popup repository's comply flow for one PopupComplyDto and hands every emission to
 * one shared collector object. The collector rebuilds a result from each emission's status.
 */
package app.async

import greg.io.care_app_android.MainViewModel
import greg.io.models.popups.PopupComplyDto
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status as ApiResultStatus
import kotlinx.coroutines.flow.FlowCollector

class NotifyPromptShown(
    private val viewModel: MainViewModel,
    private val dto: PopupComplyDto,
) {
    suspend fun invokeSuspend() {
        // collect suspends until the flow completes, so the calling coroutine stays occupied for
        // the flow's whole lifetime.
        viewModel.popupRepository.observeComply(dto).collect(NotifyPromptShownCollector)
    }

    /**
     * A stateless object, so one instance serves every NotifyPromptShown.
     */
    object NotifyPromptShownCollector : FlowCollector<ApiResult<*>> {
        override suspend fun emit(value: ApiResult<*>) {
            when (value.status) {
                ApiResultStatus.SUCCESS ->
                    ApiResult<Any?>(ApiResultStatus.SUCCESS, value.data, null, null)

                // An error result keeps the original error, drops any data and adds a fixed
                // message.
                ApiResultStatus.ERROR ->
                    ApiResult<Any?>(
                        ApiResultStatus.ERROR,
                        null,
                        value.error,
                        "Unable to notify",
                    )

                else -> ApiResult<Any?>(ApiResultStatus.LOADING, null, null, null)
            }
        }
    }
}
