/*
 * Runs one hashtag search as a coroutine body, waiting 1000 ms first when delay is set. It strips
 * leading '#' characters before querying the repository. Every emitted result goes to a
 * HashtagResultCollector, which receives both the stripped tag and the raw key.
 */
package app.community.compose

import greg.io.care_app_android.ui.community.TagViewModel
import greg.io.models.communityfeed.TagResponse
import greg.io.models.util.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Searches hashtags matching [searchKey], optionally waiting a second first,
 * and hands every result to a [HashtagResultCollector].
 */
class HashtagLoadCoroutine(
    private val delay: Boolean,
    private val searchKey: String,
    private val viewModel: TagViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (delay) {
            kotlinx.coroutines.delay(1000L)
        }
        // trimStart removes every leading '#', so "##plants" becomes "plants" and a lone "#"
        // becomes an empty string.
        val tag = searchKey.trimStart('#')
        @Suppress("UNCHECKED_CAST")
        val results = viewModel.feedRepository.searchHashtags(tag) as Flow<ApiResult<TagResponse>>
        results.collect(HashtagResultCollector(viewModel, tag, searchKey))
    }
}
