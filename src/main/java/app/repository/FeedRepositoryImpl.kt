package app.repository

import app.api.CommunityApi
import app.auth.AuthRepository
import app.feed.FeedItemWrapper
import app.feed.FeedSectionType
import app.feed.value
import app.navigation2.PostViewItem
import app.util.TokenStore
import greg.io.models.communityfeed.FeedItemContent
import greg.io.models.communityfeed.FeedItemInsight
import greg.io.models.communityfeed.FeedItemPost
import greg.io.models.communityfeed.FeedMeta
import greg.io.models.communityfeed.FeedSection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Retrofit

/**
 * Keeps several key-to-value maps, each in a MutableStateFlow that is only exposed through a
 * read-only StateFlow view.
 */
class FeedRepositoryImpl(
    private val jsonMapper: yh.f0_2,
    private val session: PopupRepository,
    private val remoteSource: TokenStore,
    private val sessionManager: AuthRepository,
    private val apiClient: CommunityApi,
    private val coroutineScope: vn.z_2,
    retrofit: Retrofit
) : AppRepository, BaseRepository(retrofit) {

    private val dismissedMessages = MutableStateFlow<Map<String, String>>(emptyMap())
    private val _dismissedMessages: StateFlow<Map<String, String>> = dismissedMessages

    private val postsState = MutableStateFlow<Map<String, Any?>>(emptyMap())
    private val postsStateView: StateFlow<Map<String, Any?>> = postsState

    private val repliesState = MutableStateFlow<Map<String, Any?>>(emptyMap())
    private val repliesStateView: StateFlow<Map<String, Any?>> = repliesState

    private val insightsState = MutableStateFlow<Map<String, Any?>>(emptyMap())
    private val insightsStateView: StateFlow<Map<String, Any?>> = insightsState

    private val answersState = MutableStateFlow<Map<String, Any?>>(emptyMap())
    private val answersStateView: StateFlow<Map<String, Any?>> = answersState

    private val feedState = MutableStateFlow<Map<String, Any?>>(emptyMap())
    private val feedStateView: StateFlow<Map<String, Any?>> = feedState

    init {
        // Registers a FeedStateReset for this repository with the auth repository as soon as the
        // instance is built.
        sessionManager.register(FeedStateReset(this))
    }

    /**
     * Applies update to the post with postId in every key of repliesState, but only in the first
     * POST section of each key. All changes are published with one assignment at the end.
     */
    fun updatePost(postId: String, update: (FeedItemPost) -> FeedItemPost) {
        // Replacing the value of an existing key in a LinkedHashMap is not a structural change, so
        // writing sections[key] inside forEach does not throw ConcurrentModificationException.
        val sections = LinkedHashMap(repliesState.value)
        sections.forEach { (key, value) ->
            val list = (value as List<Pair<FeedMeta, List<FeedItemWrapper>>>?).orEmpty()
            val index = list.indexOfFirst { (meta, wrappers) ->
                    meta.itemType == FeedSectionType.POST.value &&
                            wrappers.any { (it as? FeedItemPost)?.id == postId }
                }
            if (index > -1) {
                list[index].let { (metaSection, wrappers) ->
                    val updatedEntry = wrappers.toMutableList().let { list ->
                        val postIndex = list.indexOfFirst { (it as? FeedItemPost)?.id == postId }
                        (list[postIndex] as FeedItemPost).let { post ->
                            val updated = update(post)
                            list[postIndex] = updated
                            Pair(metaSection, list)
                        }
                    }
                    // The section list is copied, not changed in place, so the map last published
                    // keeps its old lists.
                    val nList = list.toMutableList()
                    nList[index] = updatedEntry
                    sections[key] = nList
                }
            }
        }
        // Publishes once per call. If nothing matched, the new map equals the old one and
        // StateFlow emits nothing.
        repliesState.value = sections
    }

    /**
     * Each raw item is turned back into text and parsed with the adapter for the section's item
     * type. Any other item type gives an empty list.
     */
    private fun parseSection(sectionResponse: FeedSection): List<FeedItemWrapper> {
        return when (sectionResponse.sectionMeta.itemType) {
            FeedSectionType.POST.value -> {
                val adapter = jsonMapper.a(FeedItemPost::class.java)
                sectionResponse.items.map {
                    adapter.a(it.toString()) as FeedItemPost
                }.toMutableList()
            }
            FeedSectionType.INSIGHT.value -> {
                val adapter = jsonMapper.a(FeedItemInsight::class.java)
                sectionResponse.items.map {
                    adapter.a(it.toString()) as FeedItemInsight
                }.toMutableList()
            }
            else -> emptyList()
        }
    }

    /**
     * The key is kept and its value set to an empty string, not removed. An unknown key leaves an
     * equal map, which emits nothing.
     */
    override fun clearCache(key: String) {
        val queries = dismissedMessages.value.toMutableMap()
        if (queries.containsKey(key)) {
            queries[key] = ""
        }
        dismissedMessages.value = queries
    }

    override fun observeFollowers(userId: String) = flow<ApiState<FeedItemWrapper>> {

    }.flowOn(Dispatchers.IO)

    override fun observeComments(postId: String) = flow<ApiState<FeedItemWrapper>> {

    }


    override fun observeHashtag(query: String) = flow<ApiState<FeedItemWrapper>> {

    }.flowOn(Dispatchers.IO)

    /**
     * With a null or empty query, this user's entry is reset to null when the method is called,
     * before the flow is collected.
     */
    override fun observeUserPosts(query: String?, userId: String): Flow<ApiState<FeedItemWrapper>> {
        val sections = postsState.value.toMutableMap()
        if (query.isNullOrEmpty()) {
            sections[userId] = null
            postsState.value = sections
        }
        return flow<ApiState<FeedItemWrapper>> {

        }
    }

    override fun observeTips() = flow<ApiState<Tip>> {

    }

    /**
     * Backing maps: friendsState uses answers, tasksState uses replies, loadingState uses
     * insights, sessionState uses posts, and currentUserState uses dismissedMessages.
     */
    override fun feedState(): StateFlow<Map<String, Any?>> {
        return feedStateView
    }

    override fun friendsState(): StateFlow<Map<String, Any?>> {
        return answersStateView
    }

    override fun tasksState(): StateFlow<Map<String, Any?>> {
        return repliesStateView
    }

    override fun loadingState(): StateFlow<Map<String, Any?>> {
        return insightsStateView
    }

    override fun sessionState(): StateFlow<Map<String, Any?>> {
        return postsStateView
    }

    override fun currentUserState(): StateFlow<Map<String, Any?>> {
        return _dismissedMessages
    }

    override fun observeSection(sectionKey: String) = flow<ApiState<FeedItemWrapper>> {

    }.flowOn(Dispatchers.IO)

    override fun observeNotifications(queryKey: String, userId: String) = flow<ApiState<FeedItemWrapper>> {

    }.flowOn(Dispatchers.IO)

    override fun observeHashtagFollowers(query: String, userId: String) = flow<ApiState<FeedItemWrapper>> {

    }.flowOn(Dispatchers.IO)

    /**
     * With a null or empty query, this post's entry in repliesState is reset to null at call time,
     * not on collection.
     */
    override fun observeLikes(query: String?, postId: String): Flow<ApiState<FeedItemWrapper>> {
        if (query.isNullOrEmpty()) {
            val sections = repliesState.value.toMutableMap()
            sections[postId] = null
            repliesState.value = sections
        }
        return flow<ApiState<FeedItemWrapper>> {

        }
    }

    override fun likeFeedItem(postId: String) = flow<ApiState<String>> {

    }.flowOn(Dispatchers.IO)

    /**
     * The two literal section names take their own branch; every other id takes the else branch.
     */
    override fun unlikeFeedItem(postId: String) =
        when (postId) {
            "New Posts",
            "Unanswered Questions" -> {

                flow<ApiState<String>> {

                }.flowOn(Dispatchers.IO)
            }

            else -> flow<ApiState<String>> {

            }.flowOn(Dispatchers.IO)
        }

    override fun createFeedItem(
        postContent: FeedItemContent?,
        actionType: String?,
        caption: String?,
        replyBody: String?,
        assetReferences: List<String>?,
        tagReferences: List<String>?,
        mentionReferences: List<String>?
    ) = flow<ApiState<FeedItemWrapper>> {

    }.flowOn(Dispatchers.IO)

    override fun createPost(
        actionType: String?,
        caption: String?,
        replyBody: String?,
        assetReferences: ArrayList<String>?,
        tagReferences: List<String>?,
        mentionReferences: List<String>?,
        canObserverComment: Boolean,
        knobleExclusive: String?
    ): Flow<ApiState<FeedMeta>> {
        var uploadedAssets: List<String> = emptyList()
        return flow<ApiState<FeedMeta>> {

        }.flowOn(Dispatchers.IO)
    }

    override fun observeTasks(sectionKey: String) = flow<ApiState<Task>> {

    }.flowOn(Dispatchers.IO)

    override fun editFeedItem(
        postId: String,
        postContent: String,
        assetReferences: List<String>,
        mentionReferences: ArrayList<String>?
    ): Flow<ApiState<FeedMeta>> {
        var uploadedAssets: List<String> = emptyList()
        return flow<ApiState<FeedMeta>> {

        }.flowOn(Dispatchers.IO)
    }

    override fun updateUserProfile(
        feedItemMeta: String?,
        feedItemType: PostViewItem.ProfileViewItem?,
        feedItemState: String?,
        assetReferences: List<String>?,
        mentionedUsers: List<String>?
    ): Flow<ApiState<String?>> {
        var uploadedAssets: List<String> = emptyList()
        // True when the given text differs from the item's current one
        val isChanged = feedItemMeta != feedItemType?.content
        return flow<ApiState<String?>> {

        }.flowOn(Dispatchers.IO)
    }


    override fun updateNotificationSettings(
        channel: String,
        frequency: Boolean?,
        status: Boolean?
    ) = flow<ApiState<String?>> {

    }.flowOn(Dispatchers.IO)


    override fun deleteFeedItem(postId: String) = flow<ApiState<String?>> {

    }.flowOn(Dispatchers.IO)


    override fun hideFeedItem(postId: String) = flow<ApiState<String?>> {

    }.flowOn(Dispatchers.IO)

    /**
     * Same split as unlikeFeedItem: the two named sections are handled apart from all other ids.
     */
    override fun fetchZalroTix(tipId: String) =
        when (tipId) {
            "New Posts",
            "Unanswered Questions" -> {

                flow<ApiState<ZalroTix>> {

                }.flowOn(Dispatchers.IO)
            }

            else -> flow<ApiState<ZalroTix>> {

            }.flowOn(Dispatchers.IO)
        }

    override fun followUser(userId: String) = flow<ApiState<String?>> {

    }.flowOn(Dispatchers.IO)


    override fun unfollowUser(userId: String) = flow<ApiState<String?>> {

    }.flowOn(Dispatchers.IO)

}
