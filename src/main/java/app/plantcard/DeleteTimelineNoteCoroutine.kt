/*
 * Deletes a plant's note once the user is authenticated and copies each result of that request
 * into the timeline view model's results holder. The function suspends until an authenticated
 * state arrives. It then starts the request in the given scope and returns without waiting for it
 * to finish. Each result is rebuilt: success keeps its data, loading carries nothing, and error
 * carries only the error and a tag.
 */
package app.plantcard

import greg.io.care_app_android.ui.plantcard.TimelineBottomSheetViewModel
import greg.io.models.util.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

suspend fun deleteTimelineNote(
    timelineViewModel: TimelineBottomSheetViewModel,
    viewModelScope: CoroutineScope,
    plantId: Int,
    noteId: Int
) {
    // Only the first authenticated state sends the delete request.
    timelineViewModel.authRepository.getAuthState().filter { it?.isAuthenticated() == true }.take(1).collect { authState ->
        if (authState?.isAuthenticated() == true) {
            // Launched in the given scope so the request keeps running after this collector ends
            // with its single element.
            viewModelScope.launch {
                // An error result is tagged "timelineEvents" and
                // carries no data.
                timelineViewModel.plantsRepository.deleteNote(
                    plantId,
                    noteId
                ).collect { result ->
                    when (result.status) {
                        ApiResult.Status.SUCCESS -> {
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
