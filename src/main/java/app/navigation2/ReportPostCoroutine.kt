package app.navigation2

import greg.io.care_app_android.ui.post.PostViewModel

/**
 * Yields whatever reportPost returns for this postId.
 */
suspend fun PostViewModel.reportPost(postId: String) =
    feedRepository.reportPost(postId)
