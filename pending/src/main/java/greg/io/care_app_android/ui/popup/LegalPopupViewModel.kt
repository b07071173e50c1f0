package greg.io.care_app_android.ui.popup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import repository.PopupRepository
import greg.io.models.util.ApiResult
import app.util.OneShot
import ui.AnalyticsViewModel

class LegalPopupViewModel(private val popupRepository: PopupRepository, analytics: AnalyticsTracker) : AnalyticsViewModel(analytics) {

    /**
     * Only this class can post values; observers get the read-only contents view.
     */
    private val mutableContents = MutableLiveData<OneShot<ApiResult<String>>>()
    val contents: LiveData<OneShot<ApiResult<String>>> = mutableContents
}
