/*
 * Keeps the community feed's state in six string-keyed maps, each in a MutableStateFlow with a
 * read-only StateFlow view. Each network action is returned as a cold Flow whose body is handed to
 * a helper object or extension function that receives this repository. Most action flows run on
 * Dispatchers.IO through flowOn, but unlikeComment, fetchHome, fetchFeed and fetchHealthChecks do
 * not apply it here. fetchFeed and fetchHealthChecks clear their cached entry as soon as they are
 * called without a cursor. updatePost rewrites a cached post inside feedSections.
 */
package app.repository

import app.api.CommunityApi
import app.community.FeedType
import app.community.compose.ImageCarouselItem
import app.util.ImageConverter
import com.squareup.moshi.Moshi
import feed.FeedItem
import greg.io.models.communityfeed.FeedItemContent
import greg.io.models.communityfeed.FeedItemInsight
import greg.io.models.communityfeed.FeedItemPost
import greg.io.models.communityfeed.FeedMeta
import greg.io.models.communityfeed.FeedPostAttachmentImage
import greg.io.models.communityfeed.FeedSection
import greg.io.models.communityfeed.TagFollowersResponse
import greg.io.models.communityfeed.TagResponse
import greg.io.models.util.ApiResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Retrofit
import unnamed.FeedUpsertPlantCard

/**
 * The constructor is internal, so instances are created only inside the module. retrofit goes only
 * to BaseRepository; the other collaborators are kept as fields, several of them internal so the
 * helper objects can use them.
 */
class FeedRepositoryImpl internal constructor(
    private val jsonMapper: Moshi,
    internal val popupRepository: PopupRepository,
    internal val imageConverter: ImageConverter,
    private val authRepository: AuthRepository,
    internal val apiClient: CommunityApi,
    internal val coroutineScope: CoroutineScope,
    retrofit: Retrofit
) : AppRepository, BaseRepository(retrofit) {

    /**
     * Maps a feed key to its paging cursor. clearCache blanks an entry to an empty string instead
     * of removing it.
     */
    internal val feedCursors = MutableStateFlow<Map<String, String>>(emptyMap())
    internal val feedCursorsView: StateFlow<Map<String, String>> = feedCursors

    /**
     * Keyed by plant id. A null value is an entry that fetchHealthChecks reset before a first-page
     * load.
     */
    internal val healthChecks = MutableStateFlow<Map<String, Any?>>(emptyMap())
    private val healthChecksView: StateFlow<Map<String, Any?>> = healthChecks

    /**
     * Keyed by feed type. updatePost reads each value as a list of (FeedMeta, items) pairs, and a
     * null value is a feed that fetchFeed has reset.
     */
    internal val feedSections = MutableStateFlow<Map<String, Any?>>(emptyMap())
    internal val feedSectionsView: StateFlow<Map<String, Any?>> = feedSections

    internal val tagSubtitles = MutableStateFlow<Map<String, Any?>>(emptyMap())
    internal val tagSubtitlesView: StateFlow<Map<String, Any?>> = tagSubtitles

    internal val tagFollowers = MutableStateFlow<Map<String, Any?>>(emptyMap())
    internal val tagFollowersView: StateFlow<Map<String, Any?>> = tagFollowers

    internal val feedState = MutableStateFlow<Map<String, Any?>>(emptyMap())
    internal val feedStateView: StateFlow<Map<String, Any?>> = feedState

    /**
     * Runs after all the state flows above are initialised, because Kotlin runs property
     * initialisers and init blocks in declaration order.
     */
    init {
        authRepository.addListener(FeedStateReset(this))
    }

    /**
     * Applies update to the post with postId in every key of feedSections, but only in the first
     * POST section of each key. All changes are published with one assignment at the end.
     */
    fun updatePost(postId: String, update: (FeedItemPost) -> FeedItemPost) {
        // Works on a copy, so the StateFlow changes only once, at the end. Replacing the value of
        // an existing key inside forEach is not a structural change to a LinkedHashMap, so the
        // iteration is not disturbed.
        val sections = LinkedHashMap(feedSections.value)
        sections.forEach { (key, value) ->
            val list = (value as List<Pair<FeedMeta, List<FeedItem>>>?).orEmpty()
            val index = list.indexOfFirst { (meta, wrappers) ->
                    meta.itemType == FeedType.POST.key &&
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
                    // Copies the outer list as well as the inner one, so the lists held by the
                    // previous map value are never mutated.
                    val nList = list.toMutableList()
                    nList[index] = updatedEntry
                    sections[key] = nList
                }
            }
        }
        feedSections.value = sections
    }

    /**
     * Passes each raw item's toString() to a Moshi adapter for the section's item type; sections
     * of any other type give an empty list. The as casts throw if fromJson returns null.
     */
    internal fun parseSection(sectionResponse: FeedSection): List<FeedItem> {
        return when (sectionResponse.sectionMeta.itemType) {
            FeedType.POST.key -> {
                val adapter = jsonMapper.adapter(FeedItemPost::class.java)
                sectionResponse.items.map {
                    adapter.fromJson(it.toString()) as FeedItemPost
                }.toMutableList()
            }
            FeedType.INSIGHT.key -> {
                val adapter = jsonMapper.adapter(FeedItemInsight::class.java)
                sectionResponse.items.map {
                    adapter.fromJson(it.toString()) as FeedItemInsight
                }.toMutableList()
            }
            else -> emptyList()
        }
    }

    /**
     * Only an existing key is blanked, and fetchFeed and fetchHealthChecks treat an empty cursor
     * like a null one. A missing key is not added, and since StateFlow ignores an equal value,
     * reassigning an unchanged map emits nothing.
     */
    override fun clearCache(key: String) {
        val queries = feedCursors.value.toMutableMap()
        if (queries.containsKey(key)) {
            queries[key] = ""
        }
        feedCursors.value = queries
    }

    override fun reportPost(postId: String) = flow<ApiResult<Any?>> {
        reportPost(this@FeedRepositoryImpl, postId)
    }.flowOn(Dispatchers.IO)

    override fun unlikeComment(commentId: String) = flow<ApiResult<*>> {
        UnlikeCommentFlow(this@FeedRepositoryImpl, commentId).run(this)
    }


    /**
     * DeletePostFlow is invoked when deletePost is called, not when the flow is collected; flowOn
     * then applies to the Flow it returns.
     */
    override fun deletePost(postId: String) = DeletePostFlow(this, postId)().flowOn(Dispatchers.IO)

    /**
     * With a null or empty cursor, this plant's entry is reset to null when the method is called,
     * before the flow is collected.
     */
    override fun fetchHealthChecks(cursor: String?, plantId: String): Flow<ApiResult<List<FeedSection>?>> {
        val sections = healthChecks.value.toMutableMap()
        if (cursor.isNullOrEmpty()) {
            sections[plantId] = null
            healthChecks.value = sections
        }
        return flow {
            // Copied when collection starts, so the copy already holds the null entry written
            // above. The cast treats every value, null included, as a section list.
            @Suppress("UNCHECKED_CAST")
            val checksByKey = healthChecks.value.toMutableMap() as MutableMap<String, List<Pair<FeedMeta, List<FeedItem>>>>
            // A null cursor becomes an empty string, so the collector always gets a non-null
            // cursor.
            HealthChecksCollector(this@FeedRepositoryImpl, checksByKey, plantId, cursor.orEmpty()).collect(this)
        }
    }

    override fun fetchHome() = flow<ApiResult<Any?>> {
        GetHomeContinuation(this@FeedRepositoryImpl)(this)
    }

    /**
     * Backing maps: each xState() returns the view of the map of the same name, so
     * tagFollowersState uses tagFollowers, feedSectionsState uses feedSections, and so on.
     */
    override fun feedState(): StateFlow<Map<String, Any?>> {
        return feedStateView
    }

    override fun tagFollowersState(): StateFlow<Map<String, Any?>> {
        return tagFollowersView
    }

    override fun feedSectionsState(): StateFlow<Map<String, Any?>> {
        return feedSectionsView
    }

    override fun tagSubtitlesState(): StateFlow<Map<String, Any?>> {
        return tagSubtitlesView
    }

    override fun healthChecksState(): StateFlow<Map<String, Any?>> {
        return healthChecksView
    }

    override fun feedCursorsState(): StateFlow<Map<String, Any?>> {
        return feedCursorsView
    }

    /**
     * asFlow() builds the flow at call time, and flowOn moves its upstream work to the IO
     * dispatcher.
     */
    override fun follow(tag: String) = FollowHashtagFlow(this, tag).asFlow().flowOn(Dispatchers.IO)

    override fun fetchPost(postId: String) = flow<ApiResult<Any?>> {
        GetPostContinuation(this@FeedRepositoryImpl, postId)(this)
    }.flowOn(Dispatchers.IO)

    override fun unfollowHashtag(tag: String) = UnfollowHashtagContinuation(this, tag)().flowOn(Dispatchers.IO)

    /**
     * With a null or empty cursor, this feed's entry in feedSections is reset to null at call time,
     * not on collection.
     */
    override fun fetchFeed(cursor: String?, feedType: String): Flow<ApiResult<List<FeedSection>>> {
        if (cursor.isNullOrEmpty()) {
            val sections = feedSections.value.toMutableMap()
            sections[feedType] = null
            feedSections.value = sections
        }
        return flow {
            // cursor.orEmpty() makes a first-page request reach GetFeedContinuation as an empty
            // string, which matches the reset above.
            GetFeedContinuation(this@FeedRepositoryImpl, feedType, cursor.orEmpty())(this)
        }
    }

    override fun likePost(postId: String) = flow {
        PostLikePostCoroutine(this@FeedRepositoryImpl, postId)(this)
    }.flowOn(Dispatchers.IO)

    /**
     * The two literal section names take their own branch; every other tag takes the else branch.
     */
    override fun fetchHashtagFollowers(tag: String) =
        when (tag) {
            "New Posts",
            "Unanswered Questions" -> {

                // Example: "New Posts" goes to HashtagFollowersLoader, while "plants" goes to
                // HashtagFollowersCollector. The match is exact and case-sensitive, so "new posts"
                // takes the collector branch.
                flow<ApiResult<TagFollowersResponse>> {
                    HashtagFollowersLoader(this@FeedRepositoryImpl, tag)(this)
                }.flowOn(Dispatchers.IO)
            }

            else -> flow<ApiResult<TagFollowersResponse>> {
                HashtagFollowersCollector(this@FeedRepositoryImpl, tag).collect(this)
            }.flowOn(Dispatchers.IO)
        }

    override fun editPost(
        content: FeedItemContent?,
        body: String,
        title: String,
        postId: String,
        plantCards: List<FeedUpsertPlantCard>,
        images: List<FeedPostAttachmentImage>,
        mentions: List<String>
    ) = flow<ApiResult<Any?>> {
        // The collector comes first, and title is passed before content and body, unlike the
        // parameter order of editPost. title and body are both Strings, so swapping them would
        // still compile but send the wrong values.
        updatePostItem(this, title, content, body, postId, plantCards, images, mentions)
    }.flowOn(Dispatchers.IO)

    override fun createPost(
        title: String?,
        body: String?,
        type: String,
        imageUrls: List<String>?,
        plantCards: List<FeedUpsertPlantCard>?,
        mentions: List<String>?,
        isPrivate: Boolean,
        privilege: String?
    ): Flow<ApiResult<*>> {
        // Captured as an empty list when the flow is built, so every collection passes that same
        // empty list.
        var uploadedAssets: List<Int?> = emptyList()
        // PostItemCoroutine takes its arguments in the order of CreatePostBody's fields, then the
        // images to upload and the media ids already known.
        return flow<ApiResult<*>> {
            PostItemCoroutine(this@FeedRepositoryImpl, title, type, body, privilege, mentions, plantCards.orEmpty(), imageUrls, isPrivate, uploadedAssets)(this)
        }.flowOn(Dispatchers.IO)
    }

    override fun unlikePost(postId: String) = flow {
        PostUnlikeFlowCollector(this@FeedRepositoryImpl, postId).collect(this)
    }.flowOn(Dispatchers.IO)

    override fun addComment(
        comment: String,
        postId: String,
        mentions: List<String>,
        imageUrls: List<String>?
    ): Flow<ApiResult<*>> {
        // Ref.ObjectRef is a mutable holder, so postComment can replace element and the new list
        // is seen through this same reference. It starts as an empty list.
        val uploadedAssets = Ref.ObjectRef<List<Int?>>().apply { element = emptyList() }
        return postComment(postId, comment, imageUrls, mentions, uploadedAssets).flowOn(Dispatchers.IO)
    }

    override fun editComment(
        text: String?,
        currentText: String?,
        commentId: String?,
        attachments: List<ImageCarouselItem.ImageView>?,
        mentions: List<String>?
    ): Flow<ApiResult<*>> {
        // True when the given text differs from the comment's current one
        val isChanged = text != currentText
        // A null id, text or mention list becomes an empty value, while attachments stays
        // nullable. EditCommentFlow itself is passed as the flow's block.
        return flow(EditCommentFlow(this, commentId.orEmpty(), text.orEmpty(), mentions.orEmpty(), attachments, isChanged)).flowOn(Dispatchers.IO)
    }


    override fun annotateComment(
        commentId: String,
        pin: Boolean?,
        unpin: Boolean?
    ) = flow<ApiResult<Unit>> {
        // Here the collector is passed first and the repository second, the reverse of the other
        // helper calls.
        AnnotateCommentAction(this, this@FeedRepositoryImpl, commentId, pin, unpin)()
    }.flowOn(Dispatchers.IO)


    override fun likeComment(commentId: String) = flow {
        PostCommentLikeCoroutine(this@FeedRepositoryImpl, commentId)(this)
    }.flowOn(Dispatchers.IO)


    override fun reportComment(commentId: String) = flow<ApiResult<Any?>> {
        reportComment(this@FeedRepositoryImpl, commentId)
    }.flowOn(Dispatchers.IO)

    /**
     * The same HashtagSearchCollector also serves as the block in the else branch of
     * fetchHashtagDetails.
     */
    override fun searchHashtags(query: String) = flow(HashtagSearchCollector(this, query)).flowOn(Dispatchers.IO)

    /**
     * Same split as fetchHashtagFollowers: the two named sections are handled apart from all other tags.
     */
    override fun fetchHashtagDetails(tag: String) =
        when (tag) {
            "New Posts",
            "Unanswered Questions" -> {

                // Example: fetchHashtagDetails("Unanswered Questions") runs GetHashtagsFlow, but
                // fetchHashtagDetails("roses") runs the same collector as searchHashtags("roses").
                flow<ApiResult<TagResponse>> {
                    GetHashtagsFlow(this@FeedRepositoryImpl, tag)(this)
                }.flowOn(Dispatchers.IO)
            }

            else -> flow(HashtagSearchCollector(this, tag)).flowOn(Dispatchers.IO)
        }

    override fun removeComment(postId: String, commentId: String) = flow<ApiResult<*>> {
        deleteComment(this@FeedRepositoryImpl, postId, commentId)
    }.flowOn(Dispatchers.IO)


    /**
     * query may be null and is passed on unchanged.
     */
    override fun searchMentions(query: String?, postId: String) = flow<ApiResult<Any?>> {
        GetMentionUsersContinuation(this@FeedRepositoryImpl, postId, query)(this)
    }.flowOn(Dispatchers.IO)

}
