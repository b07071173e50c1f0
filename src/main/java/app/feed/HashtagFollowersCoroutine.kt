/*
 * Fetches a hashtag's followers and hands every emission to a HashtagFollowersCollector, which
 * writes them into the model, suspending until the flow ends.
 */
package app.feed

import greg.io.care_app_android.ui.feed.FeedViewModel
import greg.io.models.communityfeed.TagFollowersResponse
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.Flow

suspend fun hashtagFollowersCoroutine(model: FeedViewModel, hashtag: String) {

    @Suppress("UNCHECKED_CAST")
    (model.feedRepository.fetchHashtagFollowers(hashtag) as Flow<ApiResult<TagFollowersResponse>>).collect(HashtagFollowersCollector(model))

}
