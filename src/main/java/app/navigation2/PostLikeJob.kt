/*
 * Likes a post and forwards each result's status, wrapped in OneShot, to mutableResult without
 * changing the view state.
 */
package app.navigation2

import app.util.OneShot
import greg.io.care_app_android.ui.post.PostViewModel

class PostLikeJob(
    private val viewModel: PostViewModel,
    private val postId: String
) {
    suspend fun execute() {
        viewModel.feedRepository.likePost(postId).collect { value ->
            value.status.let {
                viewModel.mutableResult.value = OneShot(it)
            }
        }

    }
}
