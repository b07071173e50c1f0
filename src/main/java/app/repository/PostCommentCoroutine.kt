/*
 * Posts a comment as a flow that emits a loading result and then the final one. Images are
 * uploaded in parallel, their ids are appended to the caller's mediaIds reference, and every id
 * held there is sent with the comment. On success the post is updated with
 * PostCountIncrementer(1), and the popups are refreshed once the comment call returns.
 */
package app.repository

import greg.io.models.communityfeed.FeedPostAttachmentImage
import greg.io.models.util.ApiResult
import greg.io.networking.webservices.CreateCommentBody
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.util.toMultipartBuilder

internal fun FeedRepositoryImpl.postComment(postId: String, comment: String, imageUrls: List<String>?, mentions: List<String>, mediaIds: Ref.ObjectRef<List<Int?>>)
= flow {
    emit(ApiResult(ApiResult.Status.LOADING, null, null, null))
    val apiResult = fetchResponse({
        // Wait for all uploads to complete
        val ids = arrayOfNulls<Int>(imageUrls?.size ?: 0)
        // coroutineScope returns only after every launched upload has finished, so ids is complete
        // before it is used.
        coroutineScope {
            imageUrls?.forEachIndexed { index, it ->
                launch {
                    val imageBuilder = imageConverter.convert(it, false).toMultipartBuilder("image_data")
                    imageBuilder.addFormDataPart("source", "create_comment")
                    val upload2 = apiClient.uploadMedia(imageBuilder.build())
                    // Each id goes in its image's place; a response without data gives null.
                    ids[index] = upload2.body()?.mediaID
                }
            }
        }
        mediaIds.element = mediaIds.element + ids

        // Each attachment's position is its index in the list; for example, ids [7, 9] give
        // positions 0 and 1.
        val images = mediaIds.element.mapIndexed { index, i -> FeedPostAttachmentImage(i.toString(), index) }
        apiClient.createComment(CreateCommentBody(comment, postId, mentions, images)).run {
            popupRepository.getPopups()
            this
        }
    }, "Error posting comment")

    if (apiResult.status == ApiResult.Status.SUCCESS) {
        updatePost(postId, PostCountIncrementer(1))
    }
    emit(apiResult)

}
