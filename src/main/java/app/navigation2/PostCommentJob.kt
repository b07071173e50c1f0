/*
 * Sends a new comment through the feed repository and folds each emitted result into the post's
 * view state. The flow's results are handled one by one: a returned comment is appended to a copy
 * of the item list, success can raise an answer event, an error is reported, and setItems is
 * called with an empty list each time.
 */
package app.navigation2

import app.community.compose.ImageCarouselItem
import greg.io.models.communityfeed.Comment
import app.util.OneShot
import greg.io.care_app_android.ui.post.PostViewModel
import greg.io.models.util.ApiResult

class PostCommentJob(
    private val viewModel: PostViewModel,
    private val commentText: String,
    private val postId: String,
    private val userIds: List<String>,
    private val attachments: List<ImageCarouselItem.ImageView>?
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun execute() {
        viewModel.feedRepository.addComment(
            commentText,
            postId,
            userIds,
            attachments?.map { it.photoUrl }
        ).collect { result ->
            val resource = result ?: return@collect
            // Null data means there is no comment to insert, but the status checks below still
            // run.
            val comment = resource.data as Comment?

            val currState = viewModel.mutableViewState.value

            // The list is copied into a new ArrayList so the removals and additions below do not
            // touch the list held by the current state; it is null when the state or its data is
            // missing or not a list.
            val items =
                (currState?.items?.data as? List<PostViewItem>)?.run { ArrayList(this) }
            // Checked on the list before the new comment is added; false when there is no list.
            val hasPinnedPost = items?.any { it is PostViewItem.CommentViewItem && it.isPinned } ?: false
            if (comment != null) {
                // Items matching NoCommentsFilter are dropped before the new comment goes to the
                // end of the list.
                items?.removeIf(NoCommentsFilter())
                items?.add(comment.toCommentViewItem(asManagement = true, hasPinnedPost = hasPinnedPost))
                viewModel.mutableViewState.value = currState?.copy(
                    items = ApiResult(resource.status, items, resource.error, resource.message)
                )

                if (resource.status == ApiResult.Status.SUCCESS) {
                    if (viewModel.isLoading) {
                        val commenterStats = comment.commenterStats
                        // An event fires only when the result is SUCCESS, isLoading is true, stats
                        // came back, the post is not the user's own and its composeType is
                        // "question".
                        if (commenterStats != null && viewModel.mutableViewState.value?.isOwnPost == false && viewModel.mutableViewState.value?.composeType == "question") {
                            // A count of 1 gives a FirstAnswerEvent carrying the author, or an
                            // empty string if there is none; a count of 3 instead gives an
                            // AnswerEvent with the viewer count and 3.
                            if (commenterStats.numCommentsOnQuestions == 1) {
                                viewModel.mutableFirstAnswer.value =
                                    OneShot(PostViewModel.FirstAnswerEvent(viewModel.viewState.value?.author ?: ""))
                            } else {
                                viewModel.mutableAnswerEvent.value = OneShot(
                                    PostViewModel.AnswerEvent(
                                        commenterStats.numViewersCommentedQuestions,
                                        commenterStats.numCommentsOnQuestions
                                    )
                                )
                            }
                        }
                    }

                }
            }
            // Reported even when no comment came back.
            if (resource.status == ApiResult.Status.ERROR) {
                viewModel.reportError("postComment", "post_comment_failed")
            }

            // Called for every non-null emission, whatever its status.
            viewModel.setItems(emptyList())
        }
    }
}
