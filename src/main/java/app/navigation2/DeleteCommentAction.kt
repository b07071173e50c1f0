/*
 * Removes a comment via the feed repository and, for each emitted result, stores it as the view
 * state's action. Success emits a one-shot false and reloads the post; errors with a nonempty
 * message emit that message as a one-shot string event.
 */
package app.navigation2

import greg.io.care_app_android.ui.post.PostViewModel
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import app.util.OneShot

class DeleteCommentAction(
    private val viewModel: PostViewModel, private val postId: String,
    private val commentId: String
) {
    suspend fun execute() = viewModel.feedRepository.removeComment(postId, commentId)
        .collect(DeleteCommentCollector(viewModel, postId))

    private class DeleteCommentCollector(
        private val viewModel: PostViewModel,
        private val postId: String
    ) : FlowCollector<ApiResult<*>> {

        override suspend fun emit(value: ApiResult<*>) {
            @Suppress("UNCHECKED_CAST")
            viewModel.mutableViewState.value = viewModel.mutableViewState.value?.copy(action = value as ApiResult<Unit>)
            // Statuses other than SUCCESS and ERROR only update the view state.
            if (value.status == ApiResult.Status.SUCCESS) {
                viewModel.mutableBoolEvent.value = OneShot(false)
                viewModel.loadPost(postId)
            } else if (value.status == ApiResult.Status.ERROR) {
                val message = value.message
                if (!message.isNullOrEmpty()) {
                    viewModel.mutableStringEvent.value = OneShot(message)
                }
            }
        }
    }
}
