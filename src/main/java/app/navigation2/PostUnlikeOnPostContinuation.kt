/*
 * Unlikes a post through feedRepository and publishes each status the resulting flow carries into
 * mutableResult, wrapped in a OneShot.
 */
package app.navigation2

import greg.io.care_app_android.ui.post.PostViewModel
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import app.util.OneShot

internal suspend fun PostViewModel.`postUnlikeOnPost`(postId: String) {
    // Suspends until the flow from unlikePost completes.
    feedRepository.unlikePost(postId).collect(object : FlowCollector<ApiResult<*>?> {
        override suspend fun emit(`value`: ApiResult<*>?): Unit {
            val status: ApiResult.Status? =
             `value`?.status
            // Null emissions and emissions without a status are skipped, so the previous result
            // stays in place.
            if (status != null) {
                mutableResult.value = OneShot(status)
            }
        }
    })
}
