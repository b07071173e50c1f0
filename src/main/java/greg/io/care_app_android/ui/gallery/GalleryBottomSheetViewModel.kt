/*
 * View model behind the photo action sheet. makePhotoCover and removePhoto each hand it and the
 * ids to a lambda invoked with viewModelScope, so coroutines started in that scope are cancelled
 * when the view model is cleared. The sheet watches result to know when to close.
 */
package greg.io.care_app_android.ui.gallery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.analytics.AnalyticsTracker
import app.gallery.DeletePhotoLambda
import app.gallery.SetAsCoverLambda
import app.repository.CareRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import greg.io.models.util.ApiResult

import javax.inject.Inject

import kotlinx.coroutines.launch

import ui.AnalyticsViewModel

@HiltViewModel
class GalleryBottomSheetViewModel @Inject constructor(
    val plantsRepository: CareRepository,
    analytics: AnalyticsTracker
): AnalyticsViewModel(analytics) {

    val mutableResult = MutableLiveData<ApiResult<*>>()
    /**
     * Same object as mutableResult, so a write through either reaches observers of result.
     */
    val result: MutableLiveData<ApiResult<*>> = mutableResult

    // Each call's states (loading, then the result) go to result, in the order the calls finish.
    fun makePhotoCover(plantId: Int, mediaId: String) = SetAsCoverLambda(this, plantId, mediaId).invoke(viewModelScope)

    fun removePhoto(plantId: Int, mediaId: String) = DeletePhotoLambda(this, plantId, mediaId).invoke(viewModelScope)
}
