/*
 * Works as a flow-builder block for hashtag search. It emits LOADING, then fetches results. It
 * caches the subtitle of any result whose name matches the query case-insensitively, then emits
 * the response.
 */
package app.repository

import greg.io.models.communityfeed.TagResponse
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class HashtagSearchCollector(
  private val repository: FeedRepositoryImpl,
  private val query: String
) : suspend (FlowCollector<ApiResult<TagResponse>>) -> Unit {
  override suspend fun invoke(collector: FlowCollector<ApiResult<TagResponse>>) {
    collector.emit(ApiResult(ApiResult.Status.LOADING, null, null, null))
    val response = repository.fetchResponse(
      { repository.apiClient.searchTags(query) },
      "Error searching hashtags"
    )
    // The map is copied so the map the flow currently holds is never mutated in place.
    val map = repository.tagSubtitlesView.value.toMutableMap()
    // For example, the query "Monstera" matching displayName "monstera" stores that subtitle under
    // the key "monstera".
    response.data?.results?.firstOrNull { it.displayName.lowercase() == query.lowercase() }?.let {
      map[query.lowercase()] = it.subtitle
    }
    repository.tagSubtitles.value = map
    collector.emit(response)
  }
}
