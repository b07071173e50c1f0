/*
 * Deletes one post through the view model's feed repository and turns each result the flow emits
 * into one-shot events on that view model. SUCCESS posts a true boolean event. ERROR posts a false
 * one, preceded by an error report and a string event only when the message is non-empty. Any
 * other status posts nothing.
 */
package app.navigation2

import app.util.OneShot
import greg.io.care_app_android.ui.post.PostViewModel
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class DeletePostJob (
    private val viewModel: PostViewModel, private val postId: String
) {
    suspend fun run() {
        viewModel.feedRepository.deletePost(this@DeletePostJob.postId).collect(DeletePostCollector(viewModel))
    }

    class DeletePostCollector(private val model: PostViewModel) : FlowCollector<ApiResult<*>>  {
        override suspend fun emit(result: ApiResult<*>) {
            if (result.status == ApiResult.Status.SUCCESS) {
                model.mutableBoolEvent.value = OneShot(true)
            } else if (result.status == ApiResult.Status.ERROR) {

                if (result.message?.isNotEmpty() == true) {
                    model.reportError("post", result.message.toString())
                    model.mutableStringEvent.value = OneShot(result.message ?: "")
                }
                model.mutableBoolEvent.value = OneShot(false)
            }
        }
    }
}
