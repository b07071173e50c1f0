/*
 * Holds one care detail page's state for the UI. A LiveData of loading, error and content starts
 * out loading, and LoadTipCoroutine, started by fetchTip, fills it. The view model also tracks
 * which questions are expanded. Hilt injects the repository and the analytics tracker.
 */
package greg.io.care_app_android.ui.care

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.repository.CareRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import zalrotix.LoadTipCoroutine
import zalrotix.ZalroTixItem
import ui.AnalyticsViewModel

@HiltViewModel
class CareDetailsViewModel @Inject constructor(
    val plantRepository: CareRepository,
    analytics: AnalyticsTracker
) : AnalyticsViewModel(analytics) {
    /**
     * With the defaults, content is empty and there is no error.
     */
    data class ZalroTixViewState(
        val loading: Boolean = false,
        val error: String? = null,
        val content: List<ZalroTixItem> = listOf()
    )

    var loadJob: Job? = null

    /**
     * The first observer sees loading before any fetch finishes. state is this same object typed
     * as read-only LiveData, and writes go through mutableState.
     */
    val mutableState = MutableLiveData(ZalroTixViewState(loading = true))
    val state: LiveData<ZalroTixViewState> = mutableState
    /**
     * The questions shown expanded, by their HTML.
     */
    val expandedQuestions = MutableStateFlow<List<String>>(emptyList())

    /** Loads the page of the type and shows it in state, until the caller's job is cancelled. */
    suspend fun fetchTip(plantId: Int, type: String, isFromPlant: Boolean, source: String) =
        LoadTipCoroutine(this, plantId, type, isFromPlant, source).load()


    /**
     * Forwards the event to the tracker held by AnalyticsViewModel.
     */
    fun trackEvent(event: AnalyticsEvent, properties: Map<String, String>) {
        analytics.logEvent(event, properties)
    }


}
