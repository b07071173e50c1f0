/*
 * Picks the follow or unfollow flow for a tag by the join flag and copies every result into the
 * view model's followTag.
 */
package feedlist

import greg.io.care_app_android.ui.feed.FeedViewModel
import greg.io.models.communityfeed.FollowTagSuccessResponse
import greg.io.models.util.ApiResult
import kotlinx.coroutines.CoroutineScope

/** Joins (follows) or leaves the tag's community; each result goes to followTag. */
class CommunityMembershipCoroutine(
    private val join: Boolean,
    private val viewModel: FeedViewModel,
    private val tag: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * The cast checks only that each emission is an ApiResult, because its type argument is
     * erased.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = if (join) viewModel.feedRepository.follow(tag) else viewModel.feedRepository.unfollowHashtag(tag)
        // Suspends until the flow completes; each emission replaces the previous value.
        flow.collect { viewModel.followTag.value = it as ApiResult<FollowTagSuccessResponse> }
    }
}
