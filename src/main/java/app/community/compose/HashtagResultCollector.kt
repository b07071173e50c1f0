/*
 * Converts each hashtag search emission into list items and posts them to the view model's
 * resultsLiveData. On success it maps results to tag items and may add a "start community" item
 * for the typed tag. On loading it posts a single message item. On error it posts the error with a
 * non-null message. Emissions with any other status post nothing.
 */
package app.community.compose

import app.analytics.AnalyticsEvent
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.community.TagViewModel
import greg.io.models.communityfeed.TagResponse
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

class HashtagResultCollector(
    private val viewModel: TagViewModel,
    private val tag: String,
    private val searchKey: String,
) : FlowCollector<ApiResult<TagResponse>> {

    override suspend fun emit(value: ApiResult<TagResponse>) {
        val apiResultStatus = value.status
        if (apiResultStatus == Status.SUCCESS) {
            // The list is null when data or its results are null, and in that case it is posted as
            // a SUCCESS with null data.
            var list: List<ViewItem.TagViewItem>? = value.data?.results?.map { details ->
                ViewItem.TagViewItem(details.hashtagName, details.displayName, details.followersCount, details.subtitle)
            }
            if (list != null) {
                // For an empty result and a tag longer than one character, the list is replaced by
                // one suggestion item with a lowercased name and "0" followers. An empty result
                // with a one-character tag falls to the else branch and gets the same suggestion
                // there.
                if (list.isEmpty() && tag.length > 1) {
                    val toLowerCase = tag.lowercase(Locale.getDefault())
                    val string = viewModel.context.resources.getString(R.string.start_community)
                    list = listOf(ViewItem.TagViewItem(toLowerCase, tag, "0", string))
                } else {
                    // A match requires an item's subtitle to equal the tag exactly, and the tag
                    // must be longer than one character. So a one-character tag such as "A" never
                    // matches and always gets an appended item named "a".
                    val isMatch = list.any { it.subtitle == tag && tag.length > 1 }
                    // Offer to start a new community when no result matches the typed tag.
                    if (!isMatch && tag.isNotEmpty()) {
                        val toLowerCase2 = tag.lowercase(Locale.getDefault())
                        val string2 = viewModel.context.resources.getString(R.string.start_community)
                        list = list + listOf(ViewItem.TagViewItem(toLowerCase2, tag, "0", string2))
                    }
                }
            }
            viewModel.analytics.logEventWithoutProperties(AnalyticsEvent.SEARCH_TAG_LIST_VIEWED)
            viewModel.resultsLiveData.postValue(ApiResult(Status.SUCCESS, list, null, null))
        } else if (apiResultStatus == Status.LOADING) {
            // The loading message uses the raw searchKey, keeping any '#'. An empty key posts
            // nothing while loading.
            if (searchKey.isNotEmpty()) {
                val message = viewModel.context.getString(R.string.searching_tag) + searchKey
                val loadingList = listOf(ViewItem.NoUsersViewItem(message))
                viewModel.resultsLiveData.postValue(ApiResult(Status.LOADING, loadingList, null, null))
            }
        } else if (apiResultStatus == Status.ERROR) {
            val message = value.message
            // A null error message is posted as "".
            viewModel.resultsLiveData.postValue(ApiResult(Status.ERROR, null, value.error, message ?: ""))
        }
    }
}
