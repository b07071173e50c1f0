package app.repository

import greg.io.models.communityfeed.TagDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

class FeedStateRepository(
  private val feedSource: FeedStateService,
  environment: RepositoryEnvironment
) : BaseRepository(environment), FeedSource {
  private val _query = MutableStateFlow<String?>(null)
  override val query: StateFlow<String?> = _query

  private val _hashtags = MutableStateFlow<List<TagDetails>>(emptyList())
  override val hashtags: StateFlow<List<TagDetails>> = _hashtags

  /**
   * Each collection of this cold flow runs its block again, and separate collectors share no run.
   */
  override fun observeHashtags() = flow(MarkNotificationReadFlow(this))

  override fun searchHashtags(query: String) = flow(GetUserNotificationsContinuation(this, query))
}
