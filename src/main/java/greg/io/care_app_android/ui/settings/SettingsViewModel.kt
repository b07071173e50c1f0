/*
 * Holds state for the settings screen: a one-shot ApiResult status stream, exposed read-only as
 * result, and a pass-through that logs analytics events without properties.
 */
package greg.io.care_app_android.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.repository.UserRepository
import app.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import greg.io.models.util.ApiResult
import app.util.OneShot
import ui.AnalyticsViewModel

@HiltViewModel
class SettingsViewModel @Inject constructor(
    val userRepository: UserRepository,
    analytics: AnalyticsTracker,
    val authRepository: AuthRepository
) : AnalyticsViewModel(analytics) {
    /**
     * DeleteAccountCollector posts results here; the fragment sees the read-only LiveData below.
     */
    val mutableResult = MutableLiveData<OneShot<ApiResult.Status>>()
    /**
     * Typed as LiveData so observers of result cannot post, though mutableResult itself stays
     * public.
     */
    val result: LiveData<OneShot<ApiResult.Status>> = mutableResult

    fun logEvent(event: AnalyticsEvent) {
        // Uses the inherited analytics tracker from AnalyticsViewModel, which receives the
        // injected tracker.
        analytics.logEventWithoutProperties(event)
    }
}
