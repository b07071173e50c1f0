package app.repository

import app.community.compose.ImageCarouselItem
import greg.io.models.communityfeed.FeedItemContent
import greg.io.models.communityfeed.FeedPostAttachmentImage
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import unnamed.FeedUpsertPlantCard

/**
 * The community feed. The state functions expose maps keyed by feed (feed type or tag, "" for the
 * main feed, a plant id for health checks) as read-only StateFlows; every operation returns a Flow
 * that emits LOADING, then its result, once collected.
 */
interface AppRepository {

    /** Feed sections per feed type or tag. */
    fun feedSectionsState(): StateFlow<Map<String, Any?>>

    /** Health-check sections per plant id. */
    fun healthChecksState(): StateFlow<Map<String, Any?>>

    /** Next-page cursor per feed. */
    fun feedCursorsState(): StateFlow<Map<String, Any?>>

    /** Subtitle per tag. */
    fun tagSubtitlesState(): StateFlow<Map<String, Any?>>

    /** Followers per tag. */
    fun tagFollowersState(): StateFlow<Map<String, Any?>>

    /** Whether a feed has no more pages, per feed. */
    fun feedState(): StateFlow<Map<String, Any?>>

    /**
     * Returns nothing, unlike the Flow-returning operations, so callers get no completion or error
     * result.
     */
    fun clearCache(source: String)

    /** A page of a feed; a null or empty cursor starts the feed over. */
    fun fetchFeed(cursor: String?, feedType: String): Flow<ApiResult<*>>

    /** A page of health-check questions about the plant. */
    fun fetchHealthChecks(cursor: String?, plantId: String): Flow<ApiResult<*>>

    /** The home call to action. */
    fun fetchHome(): Flow<ApiResult<*>>

    /** A post with its comments. */
    fun fetchPost(postId: String): Flow<ApiResult<*>>

    fun createPost(
        title: String?,
        body: String?,
        type: String,
        imageUrls: List<String>?,
        plantCards: List<FeedUpsertPlantCard>?,
        mentions: List<String>?,
        isPrivate: Boolean,
        privilege: String?
    ): Flow<ApiResult<*>>

    /** Edits a post. */
    fun editPost(
        content: FeedItemContent?,
        body: String,
        title: String,
        postId: String,
        plantCards: List<FeedUpsertPlantCard>,
        images: List<FeedPostAttachmentImage>,
        mentions: List<String>
    ): Flow<ApiResult<*>>

    /** Deletes a post. */
    fun deletePost(postId: String): Flow<ApiResult<*>>

    /** Comments on a post. */
    fun addComment(comment: String, postId: String, mentions: List<String>, imageUrls: List<String>?): Flow<ApiResult<*>>

    /** Edits a comment; currentText is its text before the edit. */
    fun editComment(
        text: String?,
        currentText: String?,
        commentId: String?,
        attachments: List<ImageCarouselItem.ImageView>?,
        mentions: List<String>?
    ): Flow<ApiResult<*>>

    /** Deletes a comment of the post. */
    fun removeComment(postId: String, commentId: String): Flow<ApiResult<*>>

    /** Pins or unpins a comment. */
    fun annotateComment(commentId: String, pin: Boolean?, unpin: Boolean?): Flow<ApiResult<*>>

    fun likePost(postId: String): Flow<ApiResult<*>>

    /** Takes back the like of a post. */
    fun unlikePost(postId: String): Flow<ApiResult<*>>

    /** Likes a comment. */
    fun likeComment(commentId: String): Flow<ApiResult<*>>

    /** Takes back the like of a comment. */
    fun unlikeComment(commentId: String): Flow<ApiResult<*>>

    /** Reports a post. */
    fun reportPost(postId: String): Flow<ApiResult<*>>

    /** Reports a comment. */
    fun reportComment(commentId: String): Flow<ApiResult<*>>

    fun searchHashtags(query: String): Flow<ApiResult<*>>

    /** Users to mention in a post's comment. */
    fun searchMentions(query: String?, postId: String): Flow<ApiResult<*>>

    /** The tag's details, its subtitle going to tagSubtitlesState. */
    fun fetchHashtagDetails(tag: String): Flow<ApiResult<*>>

    /** The tag's followers, going to tagFollowersState. */
    fun fetchHashtagFollowers(tag: String): Flow<ApiResult<*>>

    fun follow(tag: String): Flow<ApiResult<*>>

    fun unfollowHashtag(tag: String): Flow<ApiResult<*>>
}
