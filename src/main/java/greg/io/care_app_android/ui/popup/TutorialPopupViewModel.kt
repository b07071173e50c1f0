/*
 * Holds a tutorial popup's display state and its one-shot compliance result. popupContents starts
 * from the "popupContents" entry of the saved-state handle and is null when that entry is missing;
 * the fragment observes both LiveData.
 */
package greg.io.care_app_android.ui.popup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsTracker
import app.repository.PopupRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import greg.io.models.util.ApiResult
import app.util.OneShot
import ui.AnalyticsViewModel

@HiltViewModel
class TutorialPopupViewModel @Inject constructor(val popupRepository: PopupRepository, analytics: AnalyticsTracker, savedStateHandle: SavedStateHandle) : AnalyticsViewModel(analytics) {

    val popupContents = MutableLiveData(savedStateHandle.get<TutorialViewState>("popupContents"))

    val mutableContents = MutableLiveData<OneShot<ApiResult<Any?>>>()
    val contents: LiveData<OneShot<ApiResult<Any?>>> = mutableContents
}
