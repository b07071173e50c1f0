/*
 * Wipes the feed repository's cached maps when the user signs out, so a later session starts with
 * no cursors, sections, tag data or feed state.
 */
package app.repository

/**
 * Clears cached feed state in the feed repository.
 */
class FeedStateReset(
    private val repository: FeedRepositoryImpl
) : AuthRepository.AuthListener {
    override fun onSignedOut() {
        repository.feedCursors.value = mapOf()
        repository.healthChecks.value = mapOf()
        repository.feedSections.value = mapOf()
        repository.tagSubtitles.value = mapOf()
        repository.tagFollowers.value = mapOf()
        repository.feedState.value = mapOf()
    }
}
