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
                id: String,
                item: FeedItemContent?,
                newPostBody: String,
                feedItemId: String,
        newPlantCard: List<FeedUpsertPlantCard>,
        annotatedImages: List<FeedPostAttachmentImage>,
        selectedLabels:List<String>
) {
        sendChannel.emit(
                ApiResult(ApiResult.Status.LOADING, null, null, null)
        )

        // The id argument is sent as the title. A null item makes both title and body count as
        // edited.
        val updatedPostTitle = id != item?.title
        val updatedPostBody = newPostBody != item?.body

                // Build the update request with the edited flags
        val request = UpdatePostBody(
                title = id,
                titleUpdated = updatedPostTitle,
                body = newPostBody,
                bodyUpdated = updatedPostBody,
                plants = newPlantCard,
                images = annotatedImages,
                mentions = selectedLabels
        )

    val result =  fetchResponse(
        call = {
            apiClient.updatePost(
                postId = feedItemId,
                updatePostBody = request
            )
        },
        errorMessage = "Error updating item"
    )

    if (result.status == ApiResult.Status.SUCCESS) {
        // Refreshes run only on success and are launched separately, so emitting the result does
        // not wait for them.
        coroutineScope.launch {
            observeNotifications(feedItemId).collect()
            observeLikes(null, "").collect()
        }
    }
    // Emitted on success or failure alike, always after the earlier LOADING emit.
    sendChannel.emit(result)
}
