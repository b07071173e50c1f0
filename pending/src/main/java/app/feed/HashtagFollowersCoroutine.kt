package app.feed

import greg.io.care_app_android.ui.feed.FeedViewModel

suspend fun hashtagFollowersCoroutine(model: FeedViewModel, hashtag: String) {

    // Each emitted result goes to the collector, which updates both model results.
    model.feedRepository.unlikeFeedItem(hashtag).collect(HashtagFollowersCollector(model))

}
