package greg.io.care_app_android.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.Analytics
import app.analytics.AnalyticsEvent
import repository.UserRepository
import auth.AuthRepository
import greg.io.models.util.ApiResult
import app.util.OneShot
import ui.AnalyticsViewModel

class SettingsViewModel(
    private val userRepository: UserRepository,
    private val analytics: Analytics,
    private val authRepository: AuthRepository
) : AnalyticsViewModel(analytics) {
    /**
     * Only this class can post results; the fragment sees the read-only LiveData below.
     */
    private val mutableResult = MutableLiveData<OneShot<ApiResult.Status>>()
    val result: LiveData<OneShot<ApiResult.Status>> = mutableResult

    /**
     * Sends the event with no properties attached.
     */
    fun logEvent(event: AnalyticsEvent) {
        analytics.logEventWithoutProperties(event)
    }
}
