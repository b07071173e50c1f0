package app.repository

import greg.io.models.communityfeed.FeedItemContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.navigation2.PostViewItem

/**
 * Members typed MutableStateFlow let holders assign a new value directly; StateFlow members expose
 * read-only observation of current state.
 */
interface AppRepository {

    /**
     * With the star projection, values read as Any?, and value cannot be assigned through this
     * type without a cast.
     */
    val loadingState: MutableStateFlow<*>

    val currentUserState: MutableStateFlow<*>

    val friendsState: MutableStateFlow<*>

    val statusState: MutableStateFlow<*>

    val sessionState: MutableStateFlow<*>
    fun followUser(
        target: String,
        userId: String
    ): Flow<*>

    fun updateUserProfile(
        id: String,
        profile: PostViewItem.CommentViewItem,
        token: String,
        email: List<*>,
        tags: List<*>
    ): Flow<*>

    /**
     * A StateFlow always holds a current value, so a new collector receives the latest snapshot
     * immediately.
     */
    fun observeUserPosts(
        source: String,
        userId: String
    ): StateFlow<*>

    fun observeProfile(id: String): Flow<*>
    fun observeLikes(
        id: String,
        userId: String
    ): StateFlow<*>

    fun observeNotifications(userId: String): StateFlow<*>

    fun updateNotificationSettings(
        id: String,
        email: Boolean?,
        id1: Boolean?
    ): Flow<*>

    fun createPost(
        title: String,
        subtitle: String,
        content: String,
        caption: ArrayList<*>,
        images: List<*>,
        videos: List<*>,
        active: Boolean,
        type: String
    ): Flow<*>
    val feedState: StateFlow<*>

    fun observeComments(postId: String): Flow<*>

    fun deleteFeedItem(options: String): Flow<*>

    fun editFeedItem(
        collectionId: String,
        title: String,
        content: List<*>,
        groups: ArrayList<*>
    ): Flow<*>

    fun createFeedItem(
        feedItem: FeedItemContent,
        collectionId: String,
        title: String,
        category: String,
        subcategory: List<*>,
        images: List<*>,
        videos: List<*>
    ): Flow<*>

    fun unfollowUser(
        target: String,
        userId: String
    ): Flow<*>

    /**
     * Returns nothing, unlike the Flow-returning operations, so callers get no completion or error
     * result.
     */
    fun clearCache(source: String)
    fun getNotifications(id: String): Flow<*>
    fun fetchZalroTix(endpoint: String): Flow<*>
    fun likeItem(id: String): Flow<*>
    fun follow(id: String): Flow<*>

    val tasksState: MutableStateFlow<*>

    fun observeHashtag(tag: String): Flow<*>

    fun observeFollowers(userId: String): Flow<*>

    fun unfollowHashtag(name: String): Flow<*>

    fun observeFeedItem(bookmarkId: String): Flow<*>
}
