package greg.io.care_app_android.ui.care

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.repository.CareRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import zalrotix.ZalroTixItem
import ui.AnalyticsViewModel

class CareDetailsViewModel(
    private val plantRepository: CareRepository,
    private val analytics: AnalyticsTracker
) : AnalyticsViewModel(analytics) {
    /**
     * The defaults describe a finished, error-free state with no items.
     */
    data class ZalroTixViewState(
        val loading: Boolean = false,
        val error: String? = null,
        val content: List<ZalroTixItem> = listOf()
    )

    private var job: Job? = null

    /**
     * Starts in loading so observers show progress before any content arrives.
     */
    private val mutableState = MutableLiveData(ZalroTixViewState(loading = true))
    val state: LiveData<ZalroTixViewState> = mutableState
    /**
     * Exposed as read-only StateFlow, so callers cannot emit into it.
     */
    val stateFlow: StateFlow<List<ZalroTixItem>> = MutableStateFlow(emptyList())


    fun trackEvent(event: AnalyticsEvent, properties: Map<String, String>) {
        analytics.logEvent(event, properties)
    }


}
