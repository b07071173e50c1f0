/*
 * Picks the feed endpoint from the feed type and calls it with the page token, returning the raw
 * Retrofit response for the caller to wrap. An empty type gets the default feed, and two fixed
 * labels get their own endpoints.
 */
package app.repository

import retrofit2.Response
import greg.io.models.communityfeed.FeedResponse

class FetchFeedLambda(
    private val feedType: String,
    private val repository: FeedRepositoryImpl,
    private val pageToken: String,
) {

    suspend operator fun invoke(): Response<FeedResponse> {
        return when {
            feedType.isNullOrEmpty() -> {
                repository.apiClient.getFeed(pageToken)
            }

            feedType == "New Posts" -> {
                repository.apiClient.getNewPostsFeed(pageToken)
            }

            feedType == "Unanswered Questions" -> {
                repository.apiClient.getUnansweredQuestionsFeed(pageToken)
            }

            else -> {
                // Any other non-empty type is sent as a tag, so "Tomatoes" requests the tag feed
                // for Tomatoes.
                repository.apiClient.getTagFeed(
                    pageToken,
                    feedType
                )
            }
        }
    }
}
