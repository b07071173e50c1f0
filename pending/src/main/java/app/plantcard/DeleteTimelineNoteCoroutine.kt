package app.plantcard

import greg.io.care_app_android.ui.plantcard.TimelineBottomSheetViewModel
import greg.io.models.util.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun deleteTimelineNote(
    timelineViewModel: TimelineBottomSheetViewModel,
    viewModelScope: CoroutineScope,
    plantId: Int,
    noteId: Int
) {
    // This collect keeps running for as long as the auth flow emits. Each authenticated emission
    // launches another delete request, and a null or unauthenticated state does nothing.
    timelineViewModel.authRepository.observeAuthState().collect { authState ->
        if (authState?.isAuthenticated() == true) {
            viewModelScope.launch {
                // plantId is sent as a string here. An error result is tagged "timelineEvents" and
                // carries no data.
                timelineViewModel.plantsRepository.cancelCareAction(
                    noteId,
                    plantId.toString()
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
