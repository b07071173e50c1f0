/*
 * Creates a feed post as a flow step. It emits a loading result, uploads each image URL as
 * multipart media, and appends the returned ids to the given media ids. It then sends the
 * create-post request through fetchResponse and, on success, starts a feed refresh before emitting
 * the result.
 */
package app.repository

import app.util.toMultipartBuilder
import greg.io.models.communityfeed.FeedPostAttachmentImage
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import greg.io.networking.webservices.CreatePostBody
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import unnamed.FeedUpsertPlantCard

class PostItemCoroutine(
    private val repository: FeedRepositoryImpl,
    private val title: String?,
    private val type: String,
    private val body: String?,
    private val privilege: String?,
    private val mentions: List<String>?,
    private val plantCards: List<FeedUpsertPlantCard>,
    private val imageUrls: List<String>?,
    private val isPrivate: Boolean,
    private var mediaIds: List<Int?>
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<*>>) {
        collector.emit(ApiResult<Any?>(Status.LOADING, null, null, null))
        // coroutineScope returns only after every launched upload finishes, so ids is complete
        // before the payload is built; a failing upload cancels the others and its exception
        // leaves this call block.
        val response = repository.fetchResponse(
            call = {
                // Upload every image in parallel and collect the returned media ids
                val ids = arrayOfNulls<Int>(imageUrls?.size ?: 0)
                coroutineScope {
                    // With imageUrls null, ids is empty and only the given mediaIds are posted.
                    // Example: mediaIds [5] plus uploads returning 7 and 9 gives payload entries
                    // (5, 0), (7, 1), (9, 2).
                    imageUrls?.forEachIndexed { index, url ->
                        launch {
                            val partBuilder = repository.imageConverter.convert(url, false).toMultipartBuilder("image_data")
                            partBuilder.addFormDataPart("source", "create_post")
                            val multiBody = partBuilder.build()
                            val imgResponse = repository.apiClient.uploadMedia(multiBody).body()
                            // Each id goes in its image's place, null when the response has no data.
                            ids[index] = imgResponse?.mediaID
                        }
                    }
                }
                // Ids passed in keep the first positions, and each index becomes that id's order
                // in the payload.
                mediaIds = mediaIds + ids
                val mediaPayload = mediaIds.mapIndexed { index, id ->
                    FeedPostAttachmentImage(
                        id.toString(),
                        index,
                    )
                }
                repository.apiClient.createPost(
                    CreatePostBody(
                        title,
                        type,
                        body,
                        mentions,
                        mediaPayload,
                        plantCards,
                        isPrivate,
                        privilege
                    )
                )
            },
            errorMessage = "Error posting item"
        )
        if (response.status == Status.SUCCESS) {
            // The refresh runs in the repository's scope, not this one, so the result below is
            // emitted without waiting for the feed, and the refresh can outlive this collector.
            repository.coroutineScope.launch {
                repository.fetchFeed(null, "").collect()
            }
        }
        collector.emit(response)
    }
}
