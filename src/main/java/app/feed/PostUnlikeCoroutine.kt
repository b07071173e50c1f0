/*
 * Suspend block that unlikes the stored post id. It collects the flow returned by the feed
 * repository's unlikePost until that flow completes and discards every value it emits.
 */
package app.feed

import greg.io.care_app_android.ui.feed.FeedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

class PostUnlikeCoroutine(
    private val viewModel: FeedViewModel,
    private val postId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collecting the returned flow performs the request
        viewModel.feedRepository.unlikePost(postId).collect()
    }
}
