package app.community.compose

import greg.io.care_app_android.ui.community.TagViewModel
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import kotlinx.coroutines.CoroutineScope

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
        // The loading state is posted only after the optional wait and only for a non-empty key,
        // so an empty key shows no loading entry at all.
        if (searchKey.isNotEmpty()) {
            viewModel.resultsLiveData.j(ApiResult(Status.LOADING, null, null, null))
        }
        val query = tn.o_2.w1(searchKey, '@')
        val results = viewModel.feedRepository.searchMentions(query, searchFilter)
        results.collect(MentionResultCollector(viewModel, searchKey))
    }
}
