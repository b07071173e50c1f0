/*
 * Unlikes a comment through the repository and, on each SUCCESS result, replaces the view state
 * with a copy whose item list reflects the removed like.
 */
package app.navigation2

import greg.io.care_app_android.ui.post.PostViewModel
import greg.io.models.util.ApiResult

class PostUnlikeCommentJob(
    private val viewModel: PostViewModel,
    private val commentId: String
)
{
    @Suppress("UNCHECKED_CAST")
    suspend fun execute() {
        viewModel.feedRepository.unlikeComment(commentId).collect { result ->
            result?.run {
                if (status == ApiResult.Status.SUCCESS) {
                    val currState = viewModel.mutableViewState.value
                    val items =
                        currState?.items?.data as? List<PostViewItem> ?: emptyList()
                    // The comment whose id matches loses one like and gets likesByUser 0, so a
                    // likeCount of 5 becomes 4; every other item stays unchanged.
                    val update =
                        items.map { if (it.id == commentId) (it as PostViewItem.CommentViewItem).copy(likeCount = it.likeCount - 1, likesByUser = 0) else it }
                    viewModel.mutableViewState.value =
                        currState?.copy(items = ApiResult(status, update, error, message))
                }
            }
        }
    }
}
