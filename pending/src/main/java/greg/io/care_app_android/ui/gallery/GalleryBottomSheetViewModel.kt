package greg.io.care_app_android.ui.gallery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.analytics.AnalyticsTracker
import app.repository.CareRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import greg.io.models.util.ApiResult

import javax.inject.Inject

import kotlinx.coroutines.launch

import ui.AnalyticsViewModel

@HiltViewModel
internal class GalleryBottomSheetViewModel @Inject constructor(
    private val plantsRepository: CareRepository,
    private val analytics: AnalyticsTracker
): AnalyticsViewModel(analytics) {

    /**
     * Cover changes and removals share this one result. The observer cannot tell them apart, and a
     * success from either closes the sheet.
     */
    private val mutableResult = MutableLiveData<ApiResult<Unit>>()
    val result: MutableLiveData<ApiResult<Unit>> = mutableResult

    fun makePhotoCover(plantId: Int, mediaId: String) {
        viewModelScope.launch {
            // This uses value rather than postValue because viewModelScope runs on the main
            // dispatcher. Results are delivered in the order the calls finish.
            mutableResult.value = apiCall {
                plantsRepository.makePhotoIconForPlant(plantId, mediaId)
            }
        }
    }

    fun removePhoto(plantId: Int, mediaId: String) {
        viewModelScope.launch {
            mutableResult.value = apiCall {
                plantsRepository.removePhotoFromPlant(plantId, mediaId)
            }
        }
    }
}
