package app.repository

/**
 * Clears cached feed state in the feed repository.
 */
class FeedStateReset(
    private val repository: FeedRepositoryImpl
) : AuthRepository.AuthListener {
    /**
     * Resets every cached feed map to empty, so no feed state remains after this callback.
     */
    override fun onSignedOut() {
        repository.dismissedMessages.value = mapOf()
        repository.postsState.value = mapOf()
        repository.repliesState.value = mapOf()
        repository.insightsState.value = mapOf()
        repository.answersState.value = mapOf()
        repository.feedState.value = mapOf()
    }
}
