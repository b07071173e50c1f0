/*
 * Sends an edit for the comment currently held in the view model's comment event, along with the
 * given photos and image details. Only a SUCCESS result acts on the view model: the item list is
 * cleared, then the post is loaded again when the view model has a post id. Any other result,
 * including null, leaves the view model untouched.
 */
package app.navigation2

import app.community.compose.ImageCarouselItem
import greg.io.care_app_android.ui.post.PostViewModel
import kotlinx.coroutines.flow.FlowCollector

class EditCommentJob(
    private val viewModel: PostViewModel, private val postId: String, private val photos: List<String>, private val details: List<ImageCarouselItem.ImageView>?
) {
    suspend fun run() {
        viewModel.feedRepository.editComment(this@EditCommentJob.postId, viewModel.mutableCommentEvent.value?.value?.comment,
            "${viewModel.mutableCommentEvent.value?.value?.id}", details, photos
        ).collect(EditCommentCollector(viewModel))
    }

    class EditCommentCollector(
        private val model: PostViewModel
    ) : FlowCollector<greg.io.models.util.ApiResult<*>?>  {
        override suspend fun emit(result: greg.io.models.util.ApiResult<*>?) {
            if (result?.status == greg.io.models.util.ApiResult.Status.SUCCESS) {
                model.setItems(emptyList())
                model.postId?.let { model.loadPost(it) }
            }
        }
    }
}
