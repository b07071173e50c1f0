package greg.io.care_app_android.ui.popup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsTracker
import repository.PopupRepository
import greg.io.models.util.ApiResult
import app.util.OneShot
import ui.AnalyticsViewModel

class TutorialPopupViewModel(private val popupRepository: PopupRepository, analytics: AnalyticsTracker, savedStateHandle: SavedStateHandle) : AnalyticsViewModel(analytics) {

    /**
     * Read once when the view model is created. It is null if the key is absent, and later changes
     * to the saved state do not reach it.
     */
    val popupContents = MutableLiveData(savedStateHandle.get<String>("popupContents"))

    private val mutableContents = MutableLiveData<OneShot<ApiResult<String>>>()
    val contents: LiveData<OneShot<ApiResult<String>>> = mutableContents
}
