/*
 * Holds the legal popup's one-shot compliance result. Nothing in this class writes
 * mutableContents; LegalPopupFragment observes contents and passes the whole view model to
 * complyWithLegal.
 */
package greg.io.care_app_android.ui.popup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.repository.PopupRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import greg.io.models.util.ApiResult
import app.util.OneShot
import ui.AnalyticsViewModel

@HiltViewModel
class LegalPopupViewModel @Inject constructor(val popupRepository: PopupRepository, analytics: AnalyticsTracker) : AnalyticsViewModel(analytics) {

    val mutableContents = MutableLiveData<OneShot<ApiResult<Any?>>>()
    val contents: LiveData<OneShot<ApiResult<Any?>>> = mutableContents
}
