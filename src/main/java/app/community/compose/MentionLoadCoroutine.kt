/*
 * Runs one user-mention search as a coroutine body, waiting 1000 ms first when delay is set. For a
 * non-empty key it posts a bare LOADING state. It then queries the repository with leading '@'
 * stripped and the given filter. Every emission goes to a MentionResultCollector, which receives
 * the untrimmed key.
 */
package app.community.compose

import greg.io.care_app_android.ui.community.TagViewModel
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import greg.io.models.communityfeed.SearchUserResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Searches users to mention for [searchKey], optionally waiting a second first,
 * and hands every result to a [MentionResultCollector].
 */
class MentionLoadCoroutine(
    private val delay: Boolean,
    private val searchKey: String,
    private val viewModel: TagViewModel,
    private val searchFilter: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (delay) {
            kotlinx.coroutines.delay(1000L)
        }
        if (searchKey.isNotEmpty()) {
            // This LOADING carries no items. The collector may later post another LOADING that
            // includes a message item.
            viewModel.resultsLiveData.postValue(ApiResult(Status.LOADING, null, null, null))
        }
        // trimStart removes every leading '@', so "@@ann" is searched as "ann".
        val query = searchKey.trimStart('@')
        @Suppress("UNCHECKED_CAST")
        val results = viewModel.feedRepository.searchMentions(query, searchFilter) as Flow<ApiResult<SearchUserResponse>>
        results.collect(MentionResultCollector(viewModel, searchKey))
    }
}
