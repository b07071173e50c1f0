package app.repository

import greg.io.models.communityfeed.TagFollowersResponse
import greg.io.models.util.ApiResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class HashtagFollowersLoader(private val repository: FeedRepositoryImpl, private val tag: String) {

    suspend operator fun invoke(collector: FlowCollector<ApiResult<TagFollowersResponse>>) {
        collector.emit(ApiResult(ApiResult.Status.LOADING, null, null, null))
        delay(100)
        // Copy and assign a new map: a StateFlow skips values equal to its current one, so
        // mutating in place would not notify collectors.
        val currentMap = repository.hashtagFollowers.value.toMutableMap()
        val emptyList = emptyList<FollowerResponse>()
        // Any earlier followers for this tag are always replaced by an empty list.
        currentMap[tag] = emptyList
        repository.hashtagFollowersState.value = currentMap
        val response = TagFollowersResponse(false, emptyList)
        collector.emit(ApiResult(ApiResult.Status.SUCCESS, response, null, null))
    }
}
