package app.repository

/**
 * Exposes posts and replies as mutable state that callers may write.
 */
interface FeedSource {
    val postsState: kotlinx.coroutines.flow.MutableStateFlow<Any?>

    val repliesState: kotlinx.coroutines.flow.MutableStateFlow<Any?>

    fun observePosts(): kotlinx.coroutines.flow.Flow<Any?>

    fun observeTag(tag: String): kotlinx.coroutines.flow.Flow<Any?>
}
