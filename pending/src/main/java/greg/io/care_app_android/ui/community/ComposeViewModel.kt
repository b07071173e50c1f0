package greg.io.care_app_android.ui.community

import app.analytics.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import auth.AuthRepository
import app.community.compose.ImageCarouselItem
import app.community.compose.ViewItem2
import greg.io.models.communityfeed.PostDetail
import greg.io.models.user.UserSettingsDto
import greg.io.models.util.ApiResult
import kotlinx.coroutines.launch
import app.repository.AppRepository
import app.repository.CareRepository
import app.repository.UserRepository
import repository.PopupRepository
import ui.AnalyticsViewModel
import app.util.OneShot

class ComposeViewModel(
    val feedRepository: AppRepository,
    val plantRepository: CareRepository,
    val authRepository: AuthRepository,
    val userRepository: UserRepository,
    private val popupRepository: PopupRepository,
    private val context: Context,
    override val analytics: AnalyticsTracker,
    savedStateHandle: SavedStateHandle
)
    : AnalyticsViewModel(analytics){

    /**
     * Holds the uploaded photo's result, each value wrapped in OneShot.
     */
    val saveResultLiveData = MutableLiveData<OneShot<ApiResult<String>?>>()
    /**
     * Emits OneShot(Unit) when popupRepository reports the legal popup should show.
     */
    val pickerItemsLiveData = MutableLiveData<OneShot<Unit>>()
    val pickerItems = pickerItemsLiveData
    val userSettingsLiveData = MutableLiveData<ApiResult<UserSettingsDto>?>()
    val userSettings = userSettingsLiveData
    val plantsLiveData = MutableLiveData<ApiResult<List<ViewItem2>?>?>()
    val plants = plantsLiveData

    val postResultLiveData = MutableLiveData<ApiResult<ViewItem2.PlantViewItem?>>()
    val postResult = postResultLiveData
    val postDetailLiveData = MutableLiveData<ApiResult<PostDetail>?>()
    val postDetail = postDetailLiveData
    val isLoadingLiveData = MutableLiveData<Boolean>()
    val isLoading = isLoadingLiveData
    /**
     * Plain copy of the current selection; setSelectedItems keeps it in step with
     * selectedItemsLiveData.
     */
    var selectedItems = emptyList<ImageCarouselItem.ImageItem>()
    val selectedItemsLiveData = MutableLiveData<List<ImageCarouselItem.ImageItem>?>()
    /**
     * Null when the "plantId" argument is absent.
     */
    val plantId = savedStateHandle.get<String>("plantId")


    fun setSelectedItems(items: List<ImageCarouselItem.ImageItem>) {
        selectedItems = items
        selectedItemsLiveData.j(items)
    }

    init {
        // Leading and trailing '#' are stripped: "#roses" becomes "roses". A missing argument
        // becomes "".
        val hashtagItem = (savedStateHandle.get<String>("hashtagItem") ?: "").trim('#')

        // Three separate launches run concurrently, so their results may arrive in any order.
        viewModelScope.launch {
            if (popupRepository.shouldShowLegalPopup()) {
                pickerItemsLiveData.j(OneShot(Unit))
            }
        }
        viewModelScope.launch {
            userSettingsLiveData.j(userRepository.getUserSettings())
        }
        viewModelScope.launch {
            plantsLiveData.j(plantRepository.getPlants())
        }
    }

}
