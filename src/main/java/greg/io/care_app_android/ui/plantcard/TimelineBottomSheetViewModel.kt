/*
 * Carries out undo and delete requests for the timeline bottom sheet by handing them to helper
 * functions. Each helper receives this view model and viewModelScope, so the work is cancelled
 * when the view model is cleared.
 */
package greg.io.care_app_android.ui.plantcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.plantcard.deleteTimelineNote
import app.plantcard.undoLastAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.analytics.AnalyticsTracker
import app.repository.AuthRepository
import app.repository.CareRepository
import greg.io.models.util.ApiResult
import ui.AnalyticsViewModel

@HiltViewModel
class TimelineBottomSheetViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val plantsRepository: CareRepository,
    analytics: AnalyticsTracker
) : AnalyticsViewModel(analytics) {

     /**
      * The undo and delete jobs post here. Observers get the read-only resultsView.
      */
     val results = MutableLiveData<ApiResult<Unit>>()

    val resultsView: LiveData<ApiResult<Unit>> = results

    fun undoAction(plantId: Int, actionId: String?) {
        // The id must parse as an Int, for example "12" becomes 12; toInt throws on anything else.
        actionId?.let { viewModelScope.launch { undoLastAction(this@TimelineBottomSheetViewModel, this, plantId, it.toInt()) } }
    }

    suspend fun deleteTimelineNote(plantId: Int, noteId: Int) {
        // The four arguments select the imported helper rather than this two-argument member, so
        // this does not recurse.
        deleteTimelineNote(this, viewModelScope, plantId, noteId)
    }
}
