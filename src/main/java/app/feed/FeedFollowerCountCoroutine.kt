/*
 * Runs a tag's hashtag-details fetch by collecting its flow and discarding every emitted value.
 */
package app.feed

import greg.io.care_app_android.ui.feed.FeedViewModel
import kotlinx.coroutines.flow.collect

suspend fun feedFollowerCountCoroutine(model: FeedViewModel, tag: String) {

    model.feedRepository.fetchHashtagDetails(tag).collect()
}
