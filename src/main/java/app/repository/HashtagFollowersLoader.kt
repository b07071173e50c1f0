/*
 * Emits LOADING, waits 100 ms and then stores an empty follower list for the tag without any
 * network call. It finishes by emitting SUCCESS with a response built from false and that same
 * empty list.
 */
package app.repository

import greg.io.models.communityfeed.TagFollowersResponse
import greg.io.models.user.UserDto
import greg.io.models.util.ApiResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class HashtagFollowersLoader(private val repository: FeedRepositoryImpl, private val tag: String) {

    suspend operator fun invoke(collector: FlowCollector<ApiResult<TagFollowersResponse>>) {
        collector.emit(ApiResult(ApiResult.Status.LOADING, null, null, null))
        delay(100)
        // The code copies the map and assigns a new instance, so the state holder receives a new
        // value rather than a mutated one.
        val currentMap = repository.tagFollowersView.value.toMutableMap()
        val emptyList = emptyList<UserDto>()
        // Any followers already stored for this tag are replaced.
        currentMap[tag] = emptyList
        repository.tagFollowers.value = currentMap
        val response = TagFollowersResponse(false, emptyList)
        collector.emit(ApiResult(ApiResult.Status.SUCCESS, response, null, null))
    }
}
