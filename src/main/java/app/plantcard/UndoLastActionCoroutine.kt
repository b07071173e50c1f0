/*
 * Undoes a plant's care action, given by the note id, once the user is authenticated, and
 * publishes each result to the timeline view model's results holder. The function resumes as soon
 * as the request is launched in the given scope, not when it completes. As a result, callers can't
 * rely on the undo being finished when it returns.
 */
package app.plantcard

import greg.io.care_app_android.ui.plantcard.TimelineBottomSheetViewModel
import greg.io.models.util.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

suspend fun undoLastAction(
    timelineViewModel: TimelineBottomSheetViewModel,
    viewModelScope: CoroutineScope,
    plantId: Int,
    noteId: Int
) {
    // Only the first authenticated state sends the undo request.
    timelineViewModel.authRepository.getAuthState().filter { it?.isAuthenticated() == true }.take(1).collect { authState ->
        if (authState?.isAuthenticated() == true) {
            viewModelScope.launch {
                timelineViewModel.plantsRepository.undoCareAction(
                    plantId,
                    noteId
                ).collect { result ->
                    when (result.status) {
                        ApiResult.Status.SUCCESS -> {
                            // Success passes the returned data through and clears the error and
                            // tag. Loading carries nothing, so a pending request shows no earlier
                            // data.
                            timelineViewModel.results.value = ApiResult(ApiResult.Status.SUCCESS, result.data, null, null)
                        }
                        ApiResult.Status.LOADING -> {
                            timelineViewModel.results.value = ApiResult(ApiResult.Status.LOADING, null, null, null)
                        }
                        ApiResult.Status.ERROR -> {
                            timelineViewModel.results.value = ApiResult(ApiResult.Status.ERROR, null, result.error, "timelineEvents")
                        }
                    }
                }
            }
        } 
    }
}
