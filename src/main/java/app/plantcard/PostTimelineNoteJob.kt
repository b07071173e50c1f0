/*
 * Posts a timeline note once the user is authenticated and mirrors the request's progress into the
 * view model's _actionResult. run waits on the auth state flow, then launches the add-note request
 * in the given scope. Each LOADING, SUCCESS or ERROR result is mapped to an ApiResult, and success
 * also logs an analytics event.
 */
package app.plantcard

import app.analytics.AnalyticsEvent
import greg.io.care_app_android.ui.plantcard.TimelineEventsViewModel
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class PostTimelineNoteJob(
    private val viewModel: TimelineEventsViewModel,
    private val noteTypeId: Int?,
    private val noteText: String
) {
    suspend fun run(scope: CoroutineScope) {
        // Only the first authenticated state posts the note.
        viewModel.authRepository.getAuthState().filter { it?.isAuthenticated() == true }.take(1).collectLatest { user ->
            if (user?.isAuthenticated() == true) {
                // The request runs in a separate coroutine of the passed scope, so run can return
                // after the first authenticated state without waiting for the note to be posted.
                scope.launch {
                    // A null noteTypeId ends the launched coroutine with no request and no
                    // _actionResult update.
                    val typeId = noteTypeId ?: return@launch
                    viewModel.plantsRepository.addNote(typeId, noteText).collect { result ->
                        when (result.status) {
                            Status.LOADING -> {
                                viewModel._actionResult.value = ApiResult(Status.LOADING, null, null, null)
                            }
                            Status.SUCCESS -> {
                                viewModel.analytics.logEvent(
                                    AnalyticsEvent.TIMELINE_ACTION_BUTTON_PRESSED,
                                    mapOf("name" to "add_note"),
                                )
                                viewModel._actionResult.value = ApiResult(result.status, result.data, null, null)
                            }
                            Status.ERROR -> {
                                viewModel._actionResult.value = ApiResult(Status.ERROR, null, result.error, "timelineEvents")
                            }
                        }
                    }
                }
            }
        }
    }
}
