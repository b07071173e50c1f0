/*
 * Emits a loading result, pauses briefly, records the hashtag in the repository's shared
 * tag-subtitle map, then emits a success with an empty tag list; no request is made.
 */
package app.repository

import greg.io.models.communityfeed.TagResponse
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class GetHashtagsFlow(
    private val repository: FeedRepositoryImpl,
    private val hashtag: String,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<TagResponse>>,
    ) {
        collector.emit(ApiResult(Status.LOADING, null, null, null))
        delay(100)

        val result = repository.tagSubtitles.value
        // Keys are lowercased, so hashtags differing only in case share one entry, and an existing
        // entry for that key is replaced by an empty subtitle.
        repository.tagSubtitles.value = result + (
            hashtag.lowercase() to ""
        )
        collector.emit(ApiResult(Status.SUCCESS, TagResponse(
            results = emptyList()
        ), null, null))
    }
}
