/*
 * Builds the rows for three feed screens from repository flows and publishes them through
 * LiveData. The saved-state argument picks the screen: a plant health-check feed when
 * healthCheckPlantId is set, otherwise a community tag feed when hashtag is set, otherwise the
 * home feed. Repository state flows are combined and mapped into FeedItem lists, while fetchFeed,
 * fetchHome and fetchHealthChecks drive network loads whose LOADING and ERROR statuses update the
 * same LiveData. The shared cursorsByTag map, refreshed from feedCursorsState, tells each loader
 * which page to request. Each loader waits for an authenticated auth state and cancels its
 * previous Job when it is called again.
 */
package greg.io.care_app_android.ui.feed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.community.FeedType
import app.community.compose.ViewItem2.MemberViewItem
import app.feed.FeedItem
import app.feed.LoadNotificationCoroutine
import app.feed.LoadUserSettingsCoroutine
import app.repository.AppRepository
import app.repository.AuthRepository
import app.repository.NotificationsRepository
import app.repository.UserRepository
import greg.io.care_app_android.R
import greg.io.models.communityfeed.FeedItemInsight
import greg.io.models.communityfeed.FeedItemPost
import greg.io.models.communityfeed.FeedMeta
import greg.io.models.communityfeed.TagFollowersResponse
import greg.io.models.communityfeed.FollowTagSuccessResponse
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import ui.AnalyticsViewModel

/**
 * Hilt injects the repositories and tracker; SavedStateHandle supplies the "hashtagItem" and
 * "healthCheckPlantId" navigation arguments read below.
 */
@HiltViewModel
class FeedViewModel @Inject constructor(
    val userRepository: UserRepository,
    val feedRepository: AppRepository,
    val authRepository: AuthRepository,
    val notificationsRepository: NotificationsRepository,
    analytics: AnalyticsTracker,
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle
): AnalyticsViewModel(analytics) {
    /**
     * Taken from the application context and used to build post rows and the first-member label.
     */
    private val resources = context.resources
    // home feed items
    private val _feedResult = MutableLiveData<ApiResult<List<FeedItem>>>()
    /**
     * Home feed rows, written by the home combine in init and by loadFeed.
     */
    val feed = _feedResult

    private val _communityFeedResult = MutableLiveData<ApiResult<List<FeedItem>>>()
    /**
     * Community tag rows, written by the tag combine in init and by loadMicroCommunityFeed.
     */
    val communityFeed = _communityFeedResult

    /**
     * This starts as an empty map so observers get a value before getHttpAuthHeaders() returns.
     */
    private val _followedTagsResult = MutableLiveData<Map<String, String>>(emptyMap())
    val followedTags = _followedTagsResult

    private val _insightsResult = MutableLiveData<ApiResult<List<MemberViewItem>>>()
    val insights = _insightsResult

    private val _followStateResult = MutableLiveData<ApiResult<Boolean>>()
    val followState = _followStateResult

    private val _followTagResult = MutableLiveData<ApiResult<FollowTagSuccessResponse>>()
    val followTag = _followTagResult

    private val _healthCheckFeedResult = MutableLiveData<ApiResult<List<FeedItem>>>()
    /**
     * Written only by getHealthChecks.
     */
    val healthCheckFeed = _healthCheckFeedResult

    private var currentTag: String = ""
    private val _currentTagResult = MutableLiveData<String>()
    val currentTagState = _currentTagResult

    /**
     * Paging cursor per feed key: "" is the home feed, a tag name is a community feed, and the
     * plant id is the health-check feed.
     */
    private var cursorsByTag: Map<String, String> = emptyMap()
    private lateinit var latestCursors: Map<String, String>
    /**
     * One Job per loader, so calling a loader again cancels its earlier collection instead of
     * running two at once.
     */
    private var loadFeedJob: Job? = null
    private var healthChecksJob: Job? = null
    private var microFeedJob: Job? = null

    // community tag, without its leading '#'
    val hashtag = (savedStateHandle.get<String>("hashtagItem") ?: "").trimStart('#')
    /**
     * An empty value means this is not a plant page.
     */
    val healthCheckPlantId = savedStateHandle.get<String>("healthCheckPlantId") ?: ""

    /**
     * For example, the tags "New Posts" and "Unanswered Questions" give false; any other tag gives
     * true.
     */
    var isFollowable = true

    /** The signed-in user's username and bio, from the user settings. */
    val userName = MutableLiveData<String?>()
    var userDescription = ""

    /**
     * The branch order gives the plant id priority over hashtag, so a screen with both shows only
     * health checks.
     */
    init {
        viewModelScope.launch {
            // LoadUserSettingsCoroutine gets this view model and the launch scope to run in.
            LoadUserSettingsCoroutine(this@FeedViewModel).invoke(this)
        }

        isFollowable = !(hashtag == "New Posts" || hashtag ==  "Unanswered Questions")
        if (healthCheckPlantId.isNotEmpty()) {
            getHealthChecks()
        } else if (hashtag.isNotEmpty()) {
            viewModelScope.launch {
                // combine emits only after all three flows have emitted once, then again on each
                // change; collectLatest drops the rebuild of an older triple when a newer one
                // arrives.
                combine(
                    feedRepository.feedSectionsState(),
                    feedRepository.tagFollowersState(),
                    feedRepository.feedState()
                ) { feedByTagMap, friendsByTag, followedTags ->
                    @Suppress("UNCHECKED_CAST")
                    Triple(feedByTagMap as Map<String, List<Pair<FeedMeta, List<Any>>>?>, friendsByTag as Map<String, List<TagFollowersResponse>?>, followedTags)
                }.collectLatest { (feedByTagMap, friendsByTag, followedTags) ->
                    val resultItems = arrayListOf<FeedItem>()
                    // A null count means tagFollowersState has no member results for this tag yet. The
                    // list is then just one PaginationItem, with no posts or insights, until that
                    // data arrives.
                    val followerCount = friendsByTag[hashtag]?.firstOrNull()?.results?.size
                    // Without follower data the screen shows only the pagination row.
                    if (followerCount == null) {
                        resultItems.add(FeedItem.PaginationItem())
                    } else {
                        // With zero followers the count row shows the localized first-member
                        // string, count 0 and no members.
                        val member = if (followerCount == 0) {
                            FeedItem.MemberCount(
                                resources.getString(R.string.community_first_member),
                                0,
                                emptyList()
                            )
                        } else {
                            // For example, 12 follower results give the label "12", count 12 and
                            // that tag's follower list.
                            FeedItem.MemberCount("$followerCount", followerCount, friendsByTag[hashtag])
                        }
                        resultItems.add(member)

                        // Sections are turned into rows in the order the repository lists them.
                        feedByTagMap[hashtag]?.forEach { (feedMeta, items) ->
                            when (feedMeta.itemType) {
                                // Post sections in the tag feed get no section header, unlike the
                                // home feed.
                                FeedType.POST.key -> {
                                    items.forEach { feedItems ->
                                        if (feedItems is FeedItemPost) {
                                            resultItems.add(feedItems.toPostItem(resources))
                                        }
                                    }
                                }

                                // Insight sections get a header row only when their title is not
                                // empty.
                                FeedType.INSIGHT.key -> {
                                    if (feedMeta.title.isNotEmpty()) {
                                        resultItems.add(feedMeta.toSectionHeader())
                                    }

                                    items.forEach { feedItems ->
                                        if (feedItems is FeedItemInsight) {
                                            resultItems.add(feedItems.toInsightItem())
                                        }
                                    }
                                }

                                // Moment sections add no rows.
                                FeedType.MOMENT.key -> {
                                }

                                else -> Timber.w("Unrecognized feed type ${feedMeta.itemType}")
                            }
                        }

                        // add empty state specific to each tag item
                        if (feedByTagMap[hashtag] != null &&
                            resultItems.none { items ->
                                items.itemType == FeedViewItemType.INSIGHT ||
                                        items.itemType == FeedViewItemType.POST
                            }
                        ) {
                            // Added only when the tag has sections but none of them produced a
                            // post or insight row; for example, a tag with only moment sections
                            // gets the empty state. The member count row does not count, and a tag
                            // with no sections at all gets no empty state.
                            resultItems.add(FeedItem.EmptyState(hashtag))
                        }
                        // The pagination row is added when the tag is absent from followedTags as
                        // well as when it maps to false.
                        if (followedTags[hashtag] != true) {
                            resultItems.add(FeedItem.PaginationItem())
                        }
                    }

                    // Posted as SUCCESS on every emission, including the pagination-only list.
                    _communityFeedResult.postValue(ApiResult(
                        Status.SUCCESS,
                        data = resultItems
                    ))
                }
            }
        } else {
            viewModelScope.launch {
                // A new auth emission cancels the previous block, and with it the coroutineScope
                // below and its collection.
                authRepository.getAuthState().collectLatest { userState ->
                    if (userState == null || !userState.isAuthenticated()) {
                        return@collectLatest // user hasn't auth'd yet, or is not authenticated
                    }
                    // coroutineScope ties this collection to the auth emission that started it,
                    // so it is cancelled when the auth state changes.
                    coroutineScope {
                        // The fetchHome value is not read when building rows; its emissions only
                        // trigger the rebuild.
                        combine(
                            feedRepository.feedSectionsState(),
                            feedRepository.fetchHome()
                        ) { tasks, refreshResult ->
                            @Suppress("UNCHECKED_CAST")
                            (tasks as Map<String, List<Pair<FeedMeta, List<Any>>>?>) to refreshResult
                        }.collectLatest { (tasks, tipsResult) ->
                            // only load tips if viewing home feed
                            if (hashtag.isNotEmpty()) { return@collectLatest }
                            // The list is rebuilt from scratch on each emission, so rows from
                            // earlier emissions are never kept.
                            val resultItems = arrayListOf<FeedItem>()

                            // Home sections are stored under the empty-string key, the value
                            // hashtag has in this branch.
                            tasks[hashtag]?.forEach { (feedMeta, items) ->
                                when (feedMeta.itemType) {
                                    // On the home feed, post sections get a header when titled,
                                    // the same as insight sections.
                                    FeedType.POST.key -> {
                                        if (feedMeta.title.isNotEmpty()) {
                                            resultItems.add(feedMeta.toSectionHeader())
                                        }
                                        items.forEach { feedItems ->
                                            if (feedItems is FeedItemPost) {
                                                resultItems.add(feedItems.toPostItem(resources))
                                            }
                                        }
                                    }

                                    FeedType.INSIGHT.key -> {
                                        if (feedMeta.title.isNotEmpty()) {
                                            resultItems.add(feedMeta.toSectionHeader())
                                        }

                                        items.forEach { feedItems ->
                                            if (feedItems is FeedItemInsight) {
                                                resultItems.add(feedItems.toInsightItem())
                                            }
                                        }
                                    }

                                    FeedType.MOMENT.key -> {
                                    }

                                    else -> Timber.w("Unrecognized feed type ${feedMeta.itemType}")
                                }
                            }

                            // Only the first section is checked. For example, an empty first
                            // section and a filled second one give no pagination row.
                            if (tasks[hashtag]?.firstOrNull()?.second?.isNotEmpty() == true) {
                                resultItems.add(FeedItem.PaginationItem())
                            }

                            // A list of zero or one row is not posted and the previous value
                            // stays. For example, a lone section header with no items gives size
                            // 1, so nothing is posted.
                            if (resultItems.size > 1) {
                                _feedResult.postValue(ApiResult(
                                    Status.SUCCESS,
                                    data = resultItems
                                ))
                            }
                        }
                    }
                }
            }
        }

        // publish the followed tags
        viewModelScope.launch {
            // Posted once; nothing here refreshes it later.
            _followedTagsResult.postValue(authRepository.getHttpAuthHeaders())
        }

        // Each emission replaces the whole map, so a tag missing from the newest emission has no
        // cursor.
        viewModelScope.launch {
            // Cursors are read when loadFeed, loadMicroCommunityFeed or getHealthChecks runs, not
            // re-read later. Before tagFollowersState emits, the map is empty and every lookup gives
            // null.
            feedRepository.feedCursorsState().collectLatest { cursors ->
                @Suppress("UNCHECKED_CAST")
                cursorsByTag = cursors as Map<String, String>
            }
        }

        // latestCursors is lateinit, so it holds no value until tagSubtitlesState first emits.
        viewModelScope.launch {
            feedRepository.tagSubtitlesState().collectLatest { cursors ->
                @Suppress("UNCHECKED_CAST")
                latestCursors = cursors as Map<String, String>
            }
        }

        // hashtag is also empty on a plant page, so there the notification load and loadFeed run
        // alongside getHealthChecks.
        if (hashtag.isEmpty()) {
            viewModelScope.launch {
                // LoadNotificationCoroutine gets this view model and the launch scope to run in.
                LoadNotificationCoroutine(this@FeedViewModel).loadNotification(this)
            }
            loadFeed()
        }
    }

    /**
     * Cancels any earlier health-check collection before starting a new one.
     */
    fun getHealthChecks() {
        healthChecksJob?.cancel()
        healthChecksJob = viewModelScope.launch {
            authRepository.getAuthState().collectLatest { userState ->
                if (userState == null || !userState.isAuthenticated()) {
                    return@collectLatest // user hasn't auth'd yet, or is not authenticated
                }
                // With no cursor for this plant, an empty SUCCESS list is posted first, so old
                // rows are cleared before the first page arrives.
                if (cursorsByTag[healthCheckPlantId].isNullOrEmpty()) {
                    _healthCheckFeedResult.postValue(ApiResult(
                        Status.SUCCESS,
                        data = emptyList()
                    ))
                }

                // combine emits nothing until both feedState and fetchHealthChecks have emitted at
                // least once.
                coroutineScope {
                    // The cursor is read once here, when fetchHealthChecks is called. A later
                    // cursor change does not refetch until auth emits again or getHealthChecks is
                    // called again.
                    combine(
                        feedRepository.healthChecksState(),
                        feedRepository.fetchHealthChecks(
                            cursorsByTag[healthCheckPlantId],
                            healthCheckPlantId
                        )
                    ) { state, network ->
                        @Suppress("UNCHECKED_CAST")
                        (state as Map<String, List<Pair<FeedMeta, List<Any>>>?>) to network
                    }
                        .collectLatest { (state, _) ->
                            val resultItems = arrayListOf<FeedItem>()
                            // Health-check sections are keyed by the plant id.
                            state[healthCheckPlantId]?.forEach { (feedMeta, items) ->
                                when (feedMeta.itemType) {
                                    FeedType.POST.key -> {
                                        items.forEach { feedItems ->
                                            if (feedItems is FeedItemPost) {
                                                resultItems.add(feedItems.toPostItem(resources))
                                            }
                                        }
                                    }

                                    FeedType.INSIGHT.key -> {
                                        // not supported on the plant page
                                    }

                                    FeedType.MOMENT.key -> {
                                    }

                                    else -> Timber.w("Unrecognized feed type ${feedMeta.itemType}")
                                }
                            }
                            // As on the home feed, only the first section decides whether a
                            // pagination row is added.
                            if (state[healthCheckPlantId]?.firstOrNull()?.second?.isNotEmpty() == true) {
                                resultItems.add(FeedItem.PaginationItem())
                            }
                            // Unlike the home feed, the list is posted even when it is empty.
                            _healthCheckFeedResult.postValue(ApiResult(
                                Status.SUCCESS,
                                data = resultItems
                            ))
                        }
                }
            }
        }
    }

    /**
     * For each authenticated auth emission, clears the rows when there is no home cursor, then
     * collects fetchFeed with that cursor and maps its statuses onto feed.
     */
    fun loadFeed() {
        loadFeedJob?.cancel()
        loadFeedJob = viewModelScope.launch {
            authRepository.getAuthState().collectLatest { userState ->
                if (userState == null || !userState.isAuthenticated()) {
                    return@collectLatest // user hasn't auth'd yet, or is not authenticated
                }

                // A missing or empty cursor for the "" key means the first page is requested, so
                // the old rows are cleared first.
                if (cursorsByTag[""].isNullOrEmpty()) {
                    _feedResult.postValue(ApiResult(
                        Status.SUCCESS,
                        data = emptyList()
                    ))
                }

                // fetchFeed is called with the cursor as it is at this moment; the collection ends
                // only when the flow completes or a new auth emission cancels it.
                feedRepository
                    .fetchFeed(cursorsByTag[""], "")
                    .collect { result ->
                        when (result?.status) {
                            Status.SUCCESS -> {
                                // Only an empty SUCCESS is handled here. It re-emits the current
                                // rows as SUCCESS, which ends a LOADING state without changing
                                // items. Non-empty results are not written here; the rows come
                                // from the feedSectionsState collector in init.
                                if ((result?.data as List<*>?)?.isEmpty() == true) {
                                    _feedResult.postValue(
                                        ApiResult(
                                            Status.SUCCESS,
                                            data = feed.value?.data ?: emptyList()
                                        )
                                    )
                                }
                            }

                            // The current rows are copied into a new list and re-posted as
                            // LOADING, so the screen keeps its rows while the page loads.
                            Status.LOADING -> {
                                val existingFeed = feed.value?.data?.let {
                                    arrayListOf<FeedItem>().apply {
                                        addAll(it)
                                    }
                                } ?: arrayListOf()

                                _feedResult.postValue(
                                    ApiResult(
                                        Status.LOADING,
                                        data = existingFeed
                                    )
                                )
                            }

                            // reportError goes through the base analytics view model. The ERROR
                            // value carries the error and message but not the current rows.
                            Status.ERROR -> {
                                reportError(
                                    "feed",
                                    "Could not load feed"
                                )
                                _feedResult.postValue(
                                    ApiResult(
                                        Status.ERROR,
                                        error = result?.error,
                                        message = "Could not load feed"
                                    )
                                )
                            }

                            else -> Unit
                        }
                    }
            }
        }
    }

    /**
     * The same steps as loadFeed, but for the given tag and writing communityFeed; the tag need
     * not equal hashtag.
     */
    fun loadMicroCommunityFeed(tag: String) {
        microFeedJob?.cancel()
        microFeedJob = viewModelScope.launch {
             authRepository.getAuthState().collectLatest { userState ->
                 if (userState == null || !userState.isAuthenticated()) {
                     return@collectLatest // user hasn't auth'd yet, or is not authenticated
                 }

                 // A tag with no cursor starts from its first page, so the tag rows are cleared
                 // first.
                 if (cursorsByTag[tag].isNullOrEmpty()) {
                     _communityFeedResult.postValue(ApiResult(
                         Status.SUCCESS,
                         data = emptyList()
                     ))
                 }

                 feedRepository
                     .fetchFeed(cursorsByTag[tag], tag)
                     .collect { result ->
                         when (result?.status) {
                             Status.SUCCESS -> {
                                 // An empty page re-posts the current community rows as SUCCESS,
                                 // which ends LOADING; non-empty pages reach the screen through
                                 // the tag combine in init.
                                 if ((result?.data as List<*>?)?.isEmpty() == true) {
                                     _communityFeedResult.postValue(
                                         ApiResult(
                                             Status.SUCCESS,
                                             data = communityFeed.value?.data ?: emptyList()
                                         )
                                     )
                                 }
                             }

                             Status.LOADING -> {
                                 // The current rows are copied and re-posted as LOADING so they
                                 // stay visible during the load.
                                 val existingFeed = communityFeed.value?.data?.let {
                                     arrayListOf<FeedItem>().apply {
                                         addAll(it)
                                     }
                                 } ?: arrayListOf()

                                 _communityFeedResult.postValue(
                                     ApiResult(
                                         Status.LOADING,
                                         data = existingFeed
                                     )
                                 )
                             }

                             Status.ERROR -> {
                                 // Reported under "communityFeed"; the ERROR value carries no
                                 // rows.
                                 reportError(
                                     "communityFeed",
                                     "Could not load feed"
                                 )
                                 _communityFeedResult.postValue(
                                     ApiResult(
                                         Status.ERROR,
                                         error = result?.error,
                                         message = "Could not load feed"
                                     )
                                 )
                             }

                             else -> Unit
                         }
                     }
            }
        }
    }

    /**
     * A null postType is still put in the map, as "type" mapped to null; analytics is the tracker
     * held by the base view model.
     */
    fun trackEvent(event: AnalyticsEvent, postType: String?) {
        val eventParams = mapOf("type" to postType)
        analytics.logEvent(event, eventParams)
    }

    /** Starts the home feed over from its first page. */
    fun reload() {
        // clearCache runs in its own coroutine and is not awaited, so loadFeed can start before
        // the cache is cleared.
        resetFeedCursor("")
        loadFeed()
    }

    /**
     * Returns at once; clearing the tag's cache happens in a coroutine on viewModelScope.
     */
    fun resetFeedCursor(tag: String) {
        viewModelScope.launch {
            feedRepository.clearCache(tag)
        }
    }
}
