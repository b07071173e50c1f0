/*
 * Edits an existing feed post and reports progress through the given collector: LOADING is emitted
 * first, then the request result. Title and body are flagged as updated only when they differ from
 * the current content. A successful update starts a background refresh of the post and of the
 * feed, and the result is emitted right after.
 */
package app.repository

import greg.io.models.communityfeed.FeedItemContent
import greg.io.models.communityfeed.FeedPostAttachmentImage
import greg.io.models.util.ApiResult
import greg.io.networking.webservices.UpdatePostBody
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import unnamed.FeedUpsertPlantCard

internal suspend fun FeedRepositoryImpl.updatePostItem(
                sendChannel: FlowCollector<ApiResult<Any?>>,
                title: String,
                content: FeedItemContent?,
                newPostBody: String,
                postId: String,
        newPlantCard: List<FeedUpsertPlantCard>,
        annotatedImages: List<FeedPostAttachmentImage>,
        mentions:List<String>
) {
        sendChannel.emit(
                ApiResult(ApiResult.Status.LOADING, null, null, null)
        )

        // A null content makes both title and body count as edited.
        val updatedPostTitle = title != content?.title
        // Example: a new body "hi" against a stored body "hi" gives bodyUpdated false, while a
        // changed title still sends titleUpdated true.
        val updatedPostBody = newPostBody != content?.body

                // Build the update request with the edited flags
        val request = UpdatePostBody(
                title = title,
                titleUpdated = updatedPostTitle,
                body = newPostBody,
                bodyUpdated = updatedPostBody,
                plants = newPlantCard,
                images = annotatedImages,
                mentions = mentions
        )

    val result =  fetchResponse(
        call = {
            apiClient.updatePost(
                postId = postId,
                updatePostBody = request
            )
        },
        errorMessage = "Error updating item"
    )

    if (result.status == ApiResult.Status.SUCCESS) {
        // Launched on the repository scope so the caller gets the result without waiting for the
        // refetch; collect() only drives the flows.
        coroutineScope.launch {
            fetchPost(postId).collect()
            fetchFeed(null, "").collect()
        }
    }
    sendChannel.emit(result)
}
