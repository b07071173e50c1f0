/*
 * Sends a pin or unpin request for one comment through the view model's feed repository and,
 * whenever an emitted result reports success, reloads the current post if the view model has a
 * post id.
 */
package app.navigation2

import greg.io.care_app_android.ui.post.PostViewModel
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class AnnotateCommentAction(
        private val viewModel: PostViewModel,
        private val commentId: String,
        private val pin: Boolean?,
        private val unpin: Boolean?
) {

    suspend fun execute() = viewModel.feedRepository.annotateComment(
            commentId,
            pin,
            unpin
    )
            .collect(AnnotateCommentCollector(viewModel))

    private class AnnotateCommentCollector(
            private val viewModel: PostViewModel
    ) : FlowCollector<ApiResult<*>?> {

        override suspend fun emit(value: ApiResult<*>?) {
            // Null or non-success results are ignored.
            if (value?.status == ApiResult.Status.SUCCESS) {
                viewModel.postId?.let { viewModel.loadPost(it) }
            }
        }
    }
}
