/*
 * ViewModel for a single community post screen: it loads the post once the user is authenticated
 * and their settings have arrived. It turns the post and its comments into a list of view items
 * and publishes them through viewState. It also runs report actions and sends one-shot events
 * through paired mutable and read-only LiveData fields. Every state change copies the current
 * PostViewState, so fields not named in a copy keep their earlier values. composeType and shareUrl
 * are mirrored both as properties and inside the state.
 */
package greg.io.care_app_android.ui.post

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.community.compose.ImageCarouselItem
import app.util.OneShot
import greg.io.care_app_android.R
import greg.io.models.communityfeed.PostDetail
import greg.io.models.plant.PlantDto
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.Flow
import app.navigation2.postStateCoroutine
import app.navigation2.resultObserverCoroutine
import app.navigation2.setObservers
import app.navigation2.toCommentViewItem
import app.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.navigation2.PostViewItem
import app.repository.AppRepository
import app.repository.UserRepository
import app.repository.PopupRepository
import ui.AnalyticsViewModel

@HiltViewModel
class PostViewModel @Inject constructor(
    val feedRepository: AppRepository,
    val authRepository: AuthRepository,
    val userRepository: UserRepository,
    val popupRepository: PopupRepository,
    analytics: AnalyticsTracker,
    savedStateHandle: SavedStateHandle,
    @ApplicationContext val context: Context
) : AnalyticsViewModel(analytics) {
    var isLoading = false
    /**
     * Read once from the saved state under the key "postId"; it is null when the key is absent.
     * loadPost takes its own id argument instead.
     */
    val postId: String? = savedStateHandle["postId"]
    val resources: Resources = context.resources
    /**
     * Overwritten by emitPostDetail with the share URL of the most recently received post.
     */
    var shareUrl: String? = null
    /**
     * The private setter means changes go through setItems, which keeps this field and
     * itemsLiveData in step.
     */
    var items: List<ImageCarouselItem.ImageView> = emptyList()
        private set
    val itemsLiveData = MutableLiveData<List<ImageCarouselItem.ImageView>>()
    var composeType: String = ""
        private set
    /**
     * Holds the running load so that calling loadPost again cancels the previous pipeline first.
     */
    private var loadPostJob: Job? = null

    /**
     * items starts as LOADING until the first post result arrives. action starts as SUCCESS and is
     * switched to LOADING only while a report is running.
     */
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
     * Starts from a non-null default, so the viewState.value?.copy calls below always have a value
     * to copy.
     */
    val mutableViewState = MutableLiveData(PostViewState())
    val viewState: LiveData<PostViewState> = mutableViewState

    data class ReportCompleteEvent(val title: String, val body: String, val closeOnDismiss: Boolean)
    val mutableResult = MutableLiveData<OneShot<ApiResult.Status>>()
    val result: LiveData<OneShot<ApiResult.Status>> = mutableResult
    private val mutableReportComplete = MutableLiveData<OneShot<ReportCompleteEvent>>()
    val reportComplete: LiveData<OneShot<ReportCompleteEvent>> = mutableReportComplete

    val mutableBoolEvent = MutableLiveData<OneShot<Boolean>>()
    val boolEvent: LiveData<OneShot<Boolean>> = mutableBoolEvent

    val mutableStringEvent = MutableLiveData<OneShot<String>>()
    val stringEvent: LiveData<OneShot<String>> = mutableStringEvent

    data class FirstAnswerEvent(val userName: String)
    val mutableFirstAnswer = MutableLiveData<OneShot<FirstAnswerEvent>>()
    val firstAnswer: LiveData<OneShot<FirstAnswerEvent>> = mutableFirstAnswer

    data class AnswerEvent(val people: Int, val answers: Int)
    val mutableAnswerEvent = MutableLiveData<OneShot<AnswerEvent>>()
    val answerEvent: LiveData<OneShot<AnswerEvent>> = mutableAnswerEvent

    val mutableBooleanState = MutableLiveData<Boolean>()
    val booleanState: LiveData<Boolean> = mutableBooleanState

    val mutableCommentEvent = MutableLiveData<OneShot<PostViewItem.CommentViewItem>>()
    val commentEvent: LiveData<OneShot<PostViewItem.CommentViewItem>> = mutableCommentEvent

    /**
     * All three coroutines run in viewModelScope and end when the ViewModel is cleared. Two of
     * them receive this instance directly.
     */
    init {
        viewModelScope.launch { setObservers() }
        viewModelScope.launch { resultObserverCoroutine(this@PostViewModel) }
        viewModelScope.launch { postStateCoroutine(this@PostViewModel) }
    }

    /**
     * Nested flows: collectLatest on auth state cancels the inner work and restarts it whenever a
     * new auth state is emitted. Non-authenticated states do nothing. getUserSettings is called
     * before the settings flow is collected. Each successful settings emission starts collecting
     * fetchPost, and every post result is passed to emitPostDetail. Because collect is sequential,
     * a later settings emission is handled only after the current fetchPost collection finishes.
     */
    fun loadPost(postId: String) {
        loadPostJob?.cancel()
        loadPostJob = viewModelScope.launch {
            authRepository.getAuthState().collectLatest { authState ->
                if (authState?.isAuthenticated() == true) {
                    coroutineScope {
                        userRepository.getUserSettings()
                        userRepository.getUserSettingsFlow().collect { plantsResult ->
                            if (plantsResult?.status != ApiResult.Status.SUCCESS) return@collect
                            val profileData = plantsResult?.data?.results?.firstOrNull()
                            // Null when the results list is empty. Then the ownership checks in
                            // emitPostDetail compare null with a string and come out false.
                            val userId = profileData?.userId
                            feedRepository.fetchPost(postId).collect { result ->
                                @Suppress("UNCHECKED_CAST")
                                emitPostDetail(result as ApiResult<PostDetail>?, userId)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the list in a fixed order: the post content item first, then one item per comment in
     * server order, then a placeholder when there are no comments. Example: a post with two
     * comments, one pinned, gives three items, with pinnedCommentId set to the pinned comment's id
     * and postHasPinnedAnswer true.
     */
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
                    photoUrl = content?.images?.firstOrNull()?.url,
                    body = content?.body,
                    authorName = data.author.firstName,
                    authorAvatarUrl = data.author.avatarUrl,
                    authorUsername = data.author.userName,
                    authorShareUrl = data.author.shareUrl,
                    authorXp = data.author.points,
                    photos = content?.images?.filterNotNull(),
                    plants = content?.plantCards?.filterNotNull(),
                    createdAt = data.createdAt,
                    location = data.region?.cityName,
                    likeCount = data.likeCount.toString(),
                    likesByUser = data.likesByUser,
                    composeType = data.type,
                    isVerified = data.author.isVerified,
                    isStaff = data.author.isStaff
                )
            )
        }
        // Computed before mapping so that every comment item knows whether any comment in the post
        // is pinned.
        val hasPinnedAnswer = comments?.any { it.isPinned } == true
        // asManagement is true only for comments whose author id, as a string, equals the current
        // user's id.
        comments?.forEach { comment ->
            items.add(
                comment.toCommentViewItem(
                    asManagement = userId == comment.author.id.toString(),
                    hasPinnedPost = hasPinnedAnswer
                )
            )
        }
        // This also runs when data is null. In that case the list holds only the placeholder, with
        // no post content item.
        if (comments.isNullOrEmpty()) {
            items.add(PostViewItem.NoCommentsViewItem())
        }

        // Taken from the first pinned comment item. The post and placeholder items are filtered
        // out by the type check.
        val pinnedCommentId = items.firstOrNull { it is PostViewItem.CommentViewItem && it.isPinned }?.id
        // A null result is published as SUCCESS with whatever items were built, which keeps the
        // screen from staying in LOADING.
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
        // The error is reported after the state is published, so the UI has already received the
        // error status.
        if (result?.status == ApiResult.Status.ERROR) reportError("loadPost", "get_post_failed")
    }

    /**
     * Logs the event with a single "type" parameter.
     */
    fun trackEvent(event: AnalyticsEvent, type: String) {
        val params = mapOf(
            "type" to type
        )
        analytics.logEvent(event, params)
    }



    /**
     * Marks action as LOADING, then collects the flow from the supplied function. SUCCESS sends an
     * event whose title and body are formatted with reportType and keep the caller's
     * closeOnDismiss. ERROR sends a failure title with an empty body and closeOnDismiss false.
     * Both outcomes reset action to SUCCESS. Any other status leaves action at LOADING.
     */
    fun report(reportType: String, closeOnDismiss: Boolean, report: suspend () -> Flow<ApiResult<*>>) {
        mutableViewState.value = viewState.value?.copy(action = ApiResult(ApiResult.Status.LOADING, null, null, null))
        viewModelScope.launch {
            val response = report.invoke()
            response.collect {
                if (it.status == ApiResult.Status.SUCCESS) {
                    mutableReportComplete.value = OneShot(
                        ReportCompleteEvent(
                            title = resources.getString(R.string.report_success_title, reportType),
                            body = resources.getString(R.string.report_success_body, reportType),
                            closeOnDismiss
                        )
                    )
                    mutableViewState.value = viewState.value?.copy(action = ApiResult(ApiResult.Status.SUCCESS, null, null, null))
                } else if (it.status == ApiResult.Status.ERROR) {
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

    fun setItems(items: List<ImageCarouselItem.ImageView>) {
        this.items = items
        itemsLiveData.value = items
    }


}
