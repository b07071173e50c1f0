/*
 * Converts each mention search emission into list items for the view model's resultsLiveData. A
 * success posts mention items, or a single no-users message when there are none. A loading
 * emission posts a "searching" message built from the raw key. An error emission is reported
 * through reportError and then posted with its error. Emissions with any other status post
 * nothing.
 */
package app.community.compose

import app.analytics.AnalyticsEvent
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.community.TagViewModel
import greg.io.models.communityfeed.SearchUserResponse
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import kotlinx.coroutines.flow.FlowCollector

class MentionResultCollector(
    private val viewModel: TagViewModel,
    private val searchKey: String,
) : FlowCollector<ApiResult<SearchUserResponse>> {

    override suspend fun emit(value: ApiResult<SearchUserResponse>) {
        val apiResultStatus = value.status
        if (apiResultStatus == Status.SUCCESS) {
            val searchUserResponse = value.data
            var list2: List<ViewItem>? = searchUserResponse?.usersResults?.map { response ->
                ViewItem.MentionViewItem(response.user, response.isFollowed, response.isAFollower)
            }
            // Null data, null results and an empty list all collapse into one NoUsersViewItem, so
            // SUCCESS here never posts null or an empty list.
            if (list2 == null || list2.isEmpty()) {
                val string = viewModel.context.resources.getString(R.string.no_users_mentions)
                list2 = listOf(ViewItem.NoUsersViewItem(string))
            }
            // This second mapping is never used.
            searchUserResponse?.usersResults?.map { response ->
                ViewItem.MentionViewItem(response.user, response.isFollowed, response.isAFollower)
            }
            // The view event is logged on every success, including the no-users case.
            viewModel.analytics.logEventWithoutProperties(AnalyticsEvent.SEARCH_MENTION_LIST_VIEWED)
            viewModel.resultsLiveData.postValue(ApiResult(Status.SUCCESS, list2, null, null))
        } else if (apiResultStatus == Status.LOADING) {
            // An empty key posts nothing while loading, so the bare LOADING from
            // MentionLoadCoroutine is not repeated.
            if (searchKey.isNotEmpty()) {
                val message = viewModel.context.getString(R.string.searching_tag) + searchKey
                val loadingList = listOf(ViewItem.NoUsersViewItem(message))
                viewModel.resultsLiveData.postValue(ApiResult(Status.LOADING, loadingList, null, null))
            }
        } else if (apiResultStatus == Status.ERROR) {
            val str = value.message
            // toString turns a null message into the text "null" for the report, while the posted
            // state below uses "" for that same null.
            viewModel.reportError("tag", str.toString())
            viewModel.resultsLiveData.postValue(ApiResult(Status.ERROR, null, value.error, str ?: ""))
        }
    }
}
