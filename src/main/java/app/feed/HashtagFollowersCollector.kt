/*
 * Writes each hashtag-followers result into two model states, insights and followState, so each
 * status shown sets both to that same status. On success, follower entries become member view
 * items. On error, both states keep the source error with one fixed message.
 */
package app.feed

import app.community.compose.ViewItem2
import greg.io.care_app_android.ui.feed.FeedViewModel
import greg.io.models.communityfeed.TagFollowersResponse
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class HashtagFollowersCollector(private val model: FeedViewModel) : FlowCollector<ApiResult<TagFollowersResponse>> {
    override suspend fun emit(value: ApiResult<TagFollowersResponse>) {
        when(value.status) {
            ApiResult.Status.SUCCESS -> {
                val res = value.data
                // A null response or a null results list still reports success, with no members.
                val result = res?.results ?: emptyList()
                val mappedList = result.map {
                    // The last flag is true only when the member's userName equals the model's
                    // signed-in user's.
                    ViewItem2.MemberViewItem(
                        "${it.id}", it.avatarUrl, "${it.shareUrl}", it.firstName, it.userName, it.isFriend, it.userName == model.userName.value
                    )
                }
                model.insights.value = ApiResult(ApiResult.Status.SUCCESS,
                    mappedList, null, null)
                // Only a followingStatus of exactly true gives true; a null response or status
                // gives false.
                model.followState.value = ApiResult(ApiResult.Status.SUCCESS, (res?.followingStatus == true), null, null)
            }
            ApiResult.Status.LOADING -> {
                // Loading clears any earlier data from both states.
                model.insights.value = ApiResult(ApiResult.Status.LOADING, null, null, null)
                model.followState.value = ApiResult(ApiResult.Status.LOADING, null, null, null)
            }
            ApiResult.Status.ERROR -> {

                model.insights.value = ApiResult(ApiResult.Status.ERROR, null, value.error, "Could not get follower list")
                model.followState.value = ApiResult(ApiResult.Status.ERROR, null, value.error, "Could not get follower list")
            }
        }
    }
}
