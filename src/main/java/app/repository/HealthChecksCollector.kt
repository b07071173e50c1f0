/*
 * Fetches one page of a plant's diagnose-questions feed and merges it into state held by
 * FeedRepositoryImpl. collect emits LOADING, calls the API through fetchResponse, and appends each
 * returned section with its parsed items to the plant's entry in the shared map. It then publishes
 * that map to healthChecks and the next-page cursor to feedCursors before emitting the final
 * result. plantId and cursor are fixed at construction, so each request uses its own instance.
 */
package app.repository

import greg.io.models.communityfeed.FeedMeta
import greg.io.models.communityfeed.FeedSection
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import kotlinx.coroutines.flow.FlowCollector
import feed.FeedItem

class HealthChecksCollector(
    private val repository: FeedRepositoryImpl,
    private val checksByKey: MutableMap<String, List<Pair<FeedMeta, List<FeedItem>>>>,
    private val plantId: String,
    private val cursor: String
) {
    suspend fun collect(collector: FlowCollector<ApiResult<List<FeedSection>?>>) {
        collector.emit(ApiResult(status = Status.LOADING, data = null, error = null, message = null))
        val response = repository.fetchResponse(
            { repository.apiClient.getDiagnoseQuestionsFeed(cursor, plantId) },
            "Error getting post"
        )
        // Starts from the sections already loaded for this plant, so each page adds to earlier
        // ones; a plant with no entry yet starts from an empty list.
        val nextChecks = checksByKey[plantId].orEmpty().toMutableList()

        response.data?.feed.orEmpty().forEach { section ->
            val feedMeta = section.sectionMeta.apply { sectionType = section.sectionType }
            nextChecks += Pair(
                feedMeta,
                repository.parseSection(section)
            )
        }

        checksByKey[plantId] = nextChecks
        // healthChecks gets the same map instance this collector has just changed.
        repository.healthChecks.value = checksByKey

        val nextCursors = repository.feedCursorsView.value.toMutableMap()
        // A null or empty cursor removes the plant's entry, so no next page is kept for it;
        // otherwise the new cursor is stored for the next call.
        if (response.data?.cursor.isNullOrEmpty()) {
            nextCursors.remove(plantId)
        } else {
            nextCursors[plantId] = response.data?.cursor ?: ""
        }
        repository.feedCursors.value = nextCursors
        // The emitted data holds only this page's sections, not the merged list kept in
        // healthChecks.
        collector.emit(
            ApiResult(
                status = response.status,
                data = response.data?.feed,
                error = response.error,
                message = response.message
            )
        )
    }
}
