/*
 * Holds the state of the post-compose flow as LiveData fields that screens observe. On creation it
 * starts loading the legal popup flag, user settings and the plant list. Loading an existing post
 * and submitting go through suspend functions that hand this view model to PostLoader and
 * SubmitPost. The picker sheet and photo screen scope it to compose_navigation, so a plant or
 * images chosen there are seen by every screen in that graph.
 */
package greg.io.care_app_android.ui.community

import app.analytics.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.community.compose.ImageCarouselItem
import app.community.compose.LegalPopupLoadCoroutine
import app.community.compose.PlantsLoader
import app.community.compose.PostLoader
import app.community.compose.SubmitPost
import app.community.compose.UserSettingsLoader
import app.community.compose.ViewItem2
import greg.io.models.communityfeed.PostDetail
import greg.io.models.user.UserSettingsDto
import greg.io.models.util.ApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.repository.AppRepository
import app.repository.AuthRepository
import app.repository.CareRepository
import app.repository.PopupRepository
import app.repository.UserRepository
import ui.AnalyticsViewModel
import app.util.OneShot

@HiltViewModel
class ComposeViewModel @Inject constructor(
    val feedRepository: AppRepository,
    val plantRepository: CareRepository,
    val authRepository: AuthRepository,
    val userRepository: UserRepository,
    val popupRepository: PopupRepository,
    @ApplicationContext val context: Context,
    analytics: AnalyticsTracker,
    savedStateHandle: SavedStateHandle
)
    : AnalyticsViewModel(analytics){

    /**
     * Holds the post submit result (the new post's id), each value wrapped in OneShot.
     */
    val saveResultLiveData = MutableLiveData<OneShot<ApiResult<String>?>>()
    /**
     * Emits OneShot(Unit) when the ask-question tutorial should show after a question is posted.
     */
    val pickerItemsLiveData = MutableLiveData<OneShot<Unit>>()
    /**
     * Each alias below is the same MutableLiveData, not a read-only view, so either name can be
     * written.
     */
    val pickerItems = pickerItemsLiveData
    val userSettingsLiveData = MutableLiveData<ApiResult<UserSettingsDto>?>()
    val userSettings = userSettingsLiveData
    val plantsLiveData = MutableLiveData<ApiResult<List<ViewItem2>?>?>()
    val plants = plantsLiveData

    /**
     * Holds the plant attached to the post; the picker sheet posts SUCCESS with the tapped plant
     * here, keeping any earlier error and message.
     */
    val postResultLiveData = MutableLiveData<ApiResult<ViewItem2.PlantViewItem?>>()
    val postResult = postResultLiveData
    val postDetailLiveData = MutableLiveData<ApiResult<PostDetail>?>()
    val postDetail = postDetailLiveData
    val isLoadingLiveData = MutableLiveData<Boolean>()
    val isLoading = isLoadingLiveData
    @JvmField
    var selectedItems = emptyList<ImageCarouselItem.ImageView>()
    val selectedItemsLiveData = MutableLiveData<List<ImageCarouselItem.ImageView>?>()
    /**
     * Null when the navigation arguments carry no plantId.
     */
    val plantId = savedStateHandle.get<String>("plantId")


    fun setSelectedItems(items: List<ImageCarouselItem.ImageView>) {
        selectedItems = items
        selectedItemsLiveData.postValue(items)
    }

    init {
        // A missing argument becomes empty; trim strips only leading and trailing '#', so
        // "##care#" becomes "care".
        val hashtagItem = (savedStateHandle.get<String>("hashtagItem") ?: "").trim('#')

        // Three separate launches run concurrently, so their results may arrive in any order.
        // The legal flag goes to isLoading, which opens the legal popup.
        viewModelScope.launch(block = LegalPopupLoadCoroutine(this@ComposeViewModel))
        viewModelScope.launch {
            UserSettingsLoader(this@ComposeViewModel).load()
        }
        viewModelScope.launch {
            PlantsLoader(this@ComposeViewModel).load()
        }
    }

    /** Loads the post being edited into postDetail. */
    suspend fun loadPost(postId: String) = PostLoader(this, postId).load(viewModelScope)

    /**
     * Passes every argument unchanged to SubmitPost together with this view model, and returns
     * whatever submit() returns.
     */
    suspend fun submitPost(
        isEdit: Boolean,
        postId: String?,
        images: List<ImageCarouselItem.ImageView>?,
        plant: ViewItem2.PlantViewItem?,
        diagnose: Boolean,
        title: String?,
        type: String,
        text: String?,
        mentions: List<String>
    ) = SubmitPost(this, isEdit, postId, images, plant, diagnose, title, type, text, mentions).submit()

}
