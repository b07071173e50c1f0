/*
 * Loads one hashtag's followers: emits LOADING, fetches via fetchResponse, appends any returned
 * response to the list kept under that hashtag, writes a new map to tagFollowers, then emits the
 * fetch result.
 */
package app.repository

import greg.io.models.communityfeed.TagFollowersResponse
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import kotlinx.coroutines.flow.FlowCollector

internal class HashtagFollowersCollector(
    private val repository: FeedRepositoryImpl,
    private val hashtag: String,
) {

    suspend fun collect(collector: FlowCollector<ApiResult<TagFollowersResponse>>) {
        collector.emit(ApiResult(Status.LOADING, null, null, null))
        val result = fetchResponse(repository, {
            repository.apiClient.getTagFollowers(hashtag)
        }, "Error fetching users")
        @Suppress("UNCHECKED_CAST")
        val users = (repository.tagFollowersView.value[hashtag] as List<TagFollowersResponse>? ?: emptyList()).toMutableList()
        // Responses accumulate: each call that returns data adds one entry, and with no data the
        // stored list is written back unchanged.
        result.data?.let { users.add(it) }
        val usersCopy = repository.tagFollowersView.value.toMutableMap()
        usersCopy[hashtag] = users
        repository.tagFollowers.value = usersCopy
        collector.emit(result)
    }
}
