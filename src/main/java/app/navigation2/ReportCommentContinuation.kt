package app.navigation2

import greg.io.care_app_android.ui.post.PostViewModel

/**
 * Returns whatever reportComment returns for the given comment id.
 */
internal suspend fun PostViewModel.`reportComment`(commentId: String) =
        feedRepository.reportComment(commentId)
