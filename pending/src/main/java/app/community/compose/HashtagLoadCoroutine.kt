package app.community.compose

import greg.io.care_app_android.ui.community.TagViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Searches hashtags matching [searchKey], optionally waiting a second first,
 * and hands every result to a [HashtagResultCollector].
 */
class HashtagLoadCoroutine(
    private val delay: Boolean,
    private val searchKey: String,
    private val viewModel: TagViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The one-second wait happens before the search; cancelling the coroutine during it means no
     * search is made.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (delay) {
            kotlinx.coroutines.delay(1000L)
        }
        val tag = tn.o_2.w1(searchKey, '#')
        val results = viewModel.feedRepository.searchHashtags(tag)
        results.collect(HashtagResultCollector(viewModel, tag, searchKey))
    }
}
