/*
 * Deletes one post through the API as a cold flow that emits LOADING and then the call's result.
 * On success it also removes the post from the cached sections in repository.feedSections. In each
 * section, the first POST-typed entry holding that post loses it, and an entry left with no items
 * is dropped. The edited map replaces the old value in one assignment after the loop.
 */
package app.repository

import app.community.FeedType
import feed.FeedItem
import greg.io.models.communityfeed.FeedItemPost
import greg.io.models.communityfeed.FeedMeta
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class DeletePostFlow(
    private val repository: FeedRepositoryImpl,
    private val postId: String
) : () -> Flow<ApiResult<Any?>> {

    /**
     * Each collection runs the delete again, with LOADING always emitted first and the result
     * last, whatever its status.
     */
    override fun invoke(): Flow<ApiResult<Any?>> = flow {
        emit(ApiResult(ApiResult.Status.LOADING, null, null, null))

        val result = fetchResponse(
            repository,
            { repository.apiClient.deletePost(postId) },
            "Error deleting post"
        )

        // A failed delete leaves the cache untouched.
        if (result.status == ApiResult.Status.SUCCESS) {
            // Removing the deleted post from the cached replies of feed items.
            val currentData = repository.feedSections.value.toMutableMap()

            for (key in currentData.keys) {
                @Suppress("UNCHECKED_CAST")
                val currentReplies = (currentData[key] as List<Pair<FeedMeta, List<FeedItem>>>? ?: emptyList()).toMutableList()
                // Only the first matching entry in each section is changed, so later duplicates
                // stay.
                val replyIndex = currentReplies.indexOfFirst {
                    it.first.itemType == FeedType.POST.key
                            && it.second.any { reply ->
                        reply is FeedItemPost
                                && reply.id == postId
                    }
                }
                if (replyIndex > -1) {
                    val reply = currentReplies[replyIndex]
                    val feedItemReplyIndex = reply.second.indexOfFirst { item ->
                        item is FeedItemPost && item.id == postId
                    }
                    if (feedItemReplyIndex > -1) {
                        // Example: an entry with items [A, B] where B is deleted keeps [A], while
                        // an entry holding only [B] is removed from the section.
                        if (reply.second.size == 1) {
                            currentReplies.removeAt(replyIndex)
                            currentData[key] = currentReplies
                            continue
                        }
                        val replyItems = reply.second.toMutableList()
                        replyItems.removeAt(feedItemReplyIndex)
                        val updatedReply = Pair(
                            reply.first,
                            replyItems
                        )
                        currentReplies[replyIndex] = updatedReply
                        currentData[key] = currentReplies
                    }
                }
            }

            // Assigning a new map, rather than editing the old one in place, gives feedSections a
            // fresh value.
            repository.feedSections.value = currentData
        }

        emit(result)
    }
}
