/*
 * Edits a comment as a flow body. It emits LOADING, then resolves each image attachment to a media
 * id, uploading local files first, and sends the edit with those ids and the text. The uploads and
 * the edit both run inside repository.fetchResponse, and its ApiResult is emitted as the last
 * value. Uploads run concurrently, but each writes only its own array slot, so the ids keep
 * attachment order.
 */
package app.repository

import app.community.compose.ImageCarouselItem
import app.util.toMultipartBuilder
import greg.io.models.communityfeed.FeedPostAttachmentImage
import greg.io.models.util.ApiResult
import greg.io.networking.webservices.EditCommentBody
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class EditCommentFlow(
    private val repository: FeedRepositoryImpl,
    private val commentId: String,
    private val text: String,
    private val mentions: List<String>,
    private val attachments: List<ImageCarouselItem.ImageView>?,
    private val isChanged: Boolean
) : suspend (FlowCollector<ApiResult<*>>) -> Unit {
    // Media ids of the attachments, shared by the upload coroutines and kept across collections
    private var mediaIds = emptyList<Int?>()

    override suspend fun invoke(collector: FlowCollector<ApiResult<*>>) {
        collector.emit(ApiResult(ApiResult.Status.LOADING, null, null, null))
        val result = repository.fetchResponse({
            // There is one slot per attachment, and a null attachment list gives an empty array.
            val ids = arrayOfNulls<Int>(attachments?.size ?: 0)
            // coroutineScope returns only after every launched upload finishes, so ids is complete
            // before it is read.
            coroutineScope {
                attachments?.forEachIndexed { index, item ->
                    launch {
                        // Only URLs starting with "file" are uploaded; other items already carry a
                        // server id, which must parse as an Int.
                        if (item.photoUrl.startsWith("file")) {
                            val file = repository.imageConverter.convert(item.photoUrl, false)
                            val multipartBody = file.toMultipartBuilder("image_data")
                                .addFormDataPart("source", "create_comment")
                                .build()
                            val response = repository.apiClient.uploadMedia(multipartBody)
                            val mediaId = response.body()?.mediaID
                            ids[index] = mediaId
                        } else {
                            ids[index] = item.id.toInt()
                        }
                    }
                }
            }
            mediaIds = mediaIds + ids
            // sortIndex is the position in the id list, which follows attachment order.
            val attachmentList = mediaIds.mapIndexed { i, intId ->
                FeedPostAttachmentImage(id = intId.toString(), sortIndex = i)
            }
            repository.apiClient.editComment(
                commentId,
                EditCommentBody(
                    body = text,
                    bodyUpdated = isChanged,
                    mentions = mentions,
                    images = attachmentList
                )
            )
        }, "Error editing comment")
        collector.emit(result)
    }
}
