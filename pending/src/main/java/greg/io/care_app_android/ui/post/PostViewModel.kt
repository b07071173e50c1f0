package greg.io.care_app_android.ui.post

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import auth.AuthRepository
import app.community.compose.ImageCarouselItem
import app.util.OneShot
import greg.io.care_app_android.R
import greg.io.models.communityfeed.PostDetail
import greg.io.models.plant.PlantDto
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.navigation2.PostViewItem
import app.repository.AppRepository
import app.repository.UserRepository
import repository.PopupRepository
import ui.AnalyticsViewModel
import app.util2.o1
import app.util2.q1

internal class PostViewModel(
    private val feedRepository: AppRepository,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val popupRepository: PopupRepository,
    private val analytics: AnalyticsTracker,
    savedStateHandle: SavedStateHandle,
    private val context: Context
) : AnalyticsViewModel(analytics) {
    private var isLoading = false
    private val postId: String? = savedStateHandle["postId"]
    private val resources: Resources = context.resources
    var shareUrl: String? = null
    var items: List<ImageCarouselItem.ImageItem> = emptyList()
        private set
    private val itemsLiveData = MutableLiveData<List<ImageCarouselItem.ImageItem>>()
    /**
     * Stays empty until a post with data has been emitted.
     */
    var composeType: String = ""
        private set

    data class PostViewState(
        val metric: Boolean? = null,
        val plantDto: PlantDto? = null,
        val items: ApiResult<List<PostViewItem>> = ApiResult(ApiResult.Status.LOADING, null, null, null),
        val authHeaders: Map<String, String> = mapOf(),
        val action: ApiResult<Unit> = ApiResult(ApiResult.Status.SUCCESS, null, null, null),
        val author: String = "",
        val isOwnPost: Boolean = false,
        val composeType: String = "",
        val shareUrl: String? = null,
        val postHasPinnedAnswer: Boolean = false,
        val pinnedCommentId: String? = null
        )

    /**
     * The initial state shows items as LOADING and action as SUCCESS, meaning no action is
     * pending.
     */
    private val mutableViewState = MutableLiveData(PostViewState())
    val viewState: LiveData<PostViewState> = mutableViewState

    data class ReportCompleteEvent(val title: String, val body: String, val closeOnDismiss: Boolean)
    private val mutableResult = MutableLiveData<OneShot<ApiResult.Status>>()
    val result: LiveData<OneShot<ApiResult.Status>> = mutableResult
    private val mutableReportComplete = MutableLiveData<OneShot<ReportCompleteEvent>>()
    val reportComplete: LiveData<OneShot<ReportCompleteEvent>> = mutableReportComplete

    private val mutableBoolEvent = MutableLiveData<OneShot<Boolean>>()
    val boolEvent: LiveData<OneShot<Boolean>> = mutableBoolEvent

    private val mutableStringEvent = MutableLiveData<OneShot<String>>()
    val stringEvent: LiveData<OneShot<String>> = mutableStringEvent

    data class FirstAnswerEvent(val userName: String)
    private val mutableFirstAnswer = MutableLiveData<OneShot<FirstAnswerEvent>>()
    val firstAnswer: LiveData<OneShot<FirstAnswerEvent>> = mutableFirstAnswer

    data class AnswerEvent(val people: Int, val answers: Int)
    private val mutableAnswerEvent = MutableLiveData<OneShot<AnswerEvent>>()
    val answerEvent: LiveData<OneShot<AnswerEvent>> = mutableAnswerEvent

    private val mutableBooleanState = MutableLiveData<Boolean>()
    val booleanState: LiveData<Boolean> = mutableBooleanState

    private val mutableCommentEvent = MutableLiveData<OneShot<PostViewItem.CommentViewItem>>()
    val commentEvent: LiveData<OneShot<PostViewItem.CommentViewItem>> = mutableCommentEvent

    init {
        viewModelScope.launch {
        }
        viewModelScope.launch {
        }
        viewModelScope.launch {
        }
    }

    fun loadPost(postId: String) {
        viewModelScope.launch {
            // Loading starts only when an auth state reports logged in; null or logged-out states
            // start nothing.
            authRepository.observeAuthState().collectLatest { authState ->
                if (authState?.isLoggedIn() == true) {
                    launch {
                        userRepository.getUserSettings()
                        userRepository.getUserSettingsFlow().collect { plantsResult ->
                            if (plantsResult?.status != ApiResult.Status.SUCCESS) return@collect
                            val profileData = plantsResult?.data?.results?.o1()
                            // userId may be null here; then no comment gets an author highlight
                            // and isOwnPost stays false.
                            val userId = profileData?.userId
                            // This collect suspends the outer one, so later plant results are
                            // handled only after this post flow completes.
                            feedRepository.observeNotifications(postId).collect { result ->
                                emitPostDetail(result, userId)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun emitPostDetail(result: ApiResult<PostDetail>?, userId: String?) {
        val items = mutableListOf<PostViewItem>()
        val data = result?.data
        val comments = data?.comments
        if (data != null) {
            composeType = data.type
            shareUrl = data.shareUrl
            val content = data.postContent
            items.add(
                PostViewItem.PostContentViewItem(
                    id = data.id,
                    title = content?.title,
                    imageUrl = content?.images?.q1()?.url,
                    description = content?.body,
                    authorFirstName = data.author.firstName,
                    authorAvatarUrl = data.author.avatarUrl,
                    authorUserName = data.author.userName,
                    authorShareUrl = data.author.shareUrl,
                    authorPoints = data.author.points,
                    images = content?.images,
                    plantCards = content?.plantCards,
                    dateCreated = data.createdAt,
                    city = data.region?.cityName,
                    likeCount = data.likeCount.toString(),
                    likesByUser = data.likesByUser,
                    composeType = data.type,
                    authorVerified = data.author.isVerified,
                    authorAdmin = data.author.isStaff
                )
            )
        }
        // Computed once so every comment learns whether any comment is pinned; null comments give
        // false.
        val hasPinnedAnswer = comments?.any { it.isPinned } == true
        comments?.forEach { comment ->
            items.add(
                PostViewItem.CommentViewItem.fromComment(
                    comment,
                    authorHighlight = userId == comment.author.id.toString(),
                    hasPinnedAnswer = hasPinnedAnswer
                )
            )
        }
        // A null or empty comment list adds a placeholder, so the list is never empty. With no
        // data it holds only that placeholder.
        if (comments.isNullOrEmpty()) {
            items.add(PostViewItem.NoCommentsViewItem())
        }

        // The type check skips the post content item; only the first pinned comment counts.
        val pinnedCommentId = items.firstOrNull { it is PostViewItem.CommentViewItem && it.isPinned }?.id
        // copy keeps metric, plantDto, authHeaders and action from the current state. A null
        // result is shown as SUCCESS.
        mutableViewState.value = viewState.value?.copy(
            items = ApiResult(
                result?.status ?: ApiResult.Status.SUCCESS,
                items,
                result?.error,
                result?.message
            ),
            author = data?.author?.userName ?: "",
            isOwnPost = userId == data?.author?.id.toString(),
            composeType = composeType,
            shareUrl = shareUrl,
            postHasPinnedAnswer = pinnedCommentId != null,
            pinnedCommentId = pinnedCommentId
        )
        // Runs after the state update, so the error status and placeholder list are already
        // published.
        if (result?.status == ApiResult.Status.ERROR) reportError("loadPost", "get_post_failed")
    }

    fun trackEvent(event: AnalyticsEvent, type: String) {
        val params = mapOf(
            "type" to type
        )
        analytics.logEvent(event = event, params = params)
    }



    fun report(reportType: String, closeOnDismiss: Boolean, report: suspend () -> Flow<ApiResult<Unit>>) {
        // action goes to LOADING before the report flow is even created.
        mutableViewState.value = viewState.value?.copy(action = ApiResult(ApiResult.Status.LOADING, null, null, null))
        viewModelScope.launch {
            val response = report.invoke()
            response.collect {
                // Only SUCCESS and ERROR emit an event; other statuses leave action as LOADING.
                if (it.status == ApiResult.Status.SUCCESS) {
                    mutableReportComplete.value = OneShot(
                        ReportCompleteEvent(
                            title = resources.getString(R.string.report_success_title, reportType),
                            body = resources.getString(R.string.report_success_body, reportType),
                            closeOnDismiss
                        )
                    )
                    // Both outcomes reset action to SUCCESS so the loading state ends either way.
                    mutableViewState.value = viewState.value?.copy(action = ApiResult(ApiResult.Status.SUCCESS, null, null, null))
                } else if (it.status == ApiResult.Status.ERROR) {
                    // A failure never closes on dismiss, whatever the caller passed, and has no
                    // body text.
                    mutableReportComplete.value = OneShot(
                        ReportCompleteEvent(
                            title = resources.getString(R.string.report_failure),
                            body = "",
                            closeOnDismiss = false
                        )
                    )
                    mutableViewState.value = viewState.value?.copy(action = ApiResult(ApiResult.Status.SUCCESS, null, null, null))
                }
            }
        }
    }

    /**
     * Keeps the public field and the LiveData in step; setting value requires the main thread.
     */
    fun setItems(items: List<ImageCarouselItem.ImageItem>) {
        this.items = items
        itemsLiveData.value = items
    }


}
