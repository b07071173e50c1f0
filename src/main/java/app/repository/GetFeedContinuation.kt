/*
 * Loads one page of a feed and merges it into the repository's shared per-feed maps, keyed by feed
 * type: sections, end-of-feed flags and cursors. The collector first gets a LOADING result, then
 * the page is fetched through FetchFeedLambda, and the maps are copied, updated and written back
 * whole. Last, the collector gets the page's status, sections, error and message.
 */
package app.repository

import feed.FeedItem
import greg.io.models.communityfeed.FeedMeta
import greg.io.models.communityfeed.FeedSection
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class GetFeedContinuation(
    private val repository: FeedRepositoryImpl,
    private val feedType: String,
    private val pageToken: String,
) {

    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<List<FeedSection>>>
    ) {
        collector.emit(ApiResult(Status.LOADING, null, null, null))

        val response = repository.fetchResponse(
            {
                return@fetchResponse FetchFeedLambda(feedType = feedType, repository = repository, pageToken = pageToken)
                    .invoke()
            },
            "Error loading feed"
        )

        // Work on copies of the per-feed state maps as they stand once the page has arrived, so a
        // feed loaded meanwhile keeps what it wrote
        val replyState = repository.feedSectionsView.value.toMutableMap()
        val feedEndReached = repository.feedStateView.value.toMutableMap()
        @Suppress("UNCHECKED_CAST")
        val feedList = (replyState[feedType] as List<Pair<FeedMeta, List<FeedItem>>>?).orEmpty().toMutableList()
        val cursorState = repository.feedCursorsView.value.toMutableMap()

        response.data?.feed?.forEach { feedItem ->
            val feedDataType = feedItem.sectionType
            // Copies each section's type into its meta, so the stored pair still records which
            // kind of section it is.
            feedItem.sectionMeta.sectionType = feedDataType

            Timber.i("XXX $feedDataType has been fetched")

            feedList.add(Pair(feedItem.sectionMeta, repository.parseSection(feedItem)))
        }

        replyState[feedType] = feedList
        repository.feedSections.value = replyState

        // A missing or empty page marks this feed as ended, and its cursor stays as it was.
        if (response.data?.feed.isNullOrEmpty()) {
            feedEndReached[feedType] = true
            repository.feedState.value = feedEndReached

        } else {

            // A null cursor from the response is stored as an empty string.
            cursorState[feedType] = response.data?.let {
                it.cursor.orEmpty()

            } ?: ""

        }

        // Update the cursor state map
        repository.feedCursors.value = cursorState

        val fetchedFeedItems = response.data?.feed.orEmpty()
        Timber.i("XXX Fetched ${fetchedFeedItems.size} posts")

        collector.emit(ApiResult(
            status = response.status,
            data = response.data?.feed,
            error = response.error,
            message = response.message))
    }
}
