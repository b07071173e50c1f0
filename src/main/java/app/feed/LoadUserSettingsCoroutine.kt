package app.feed

import greg.io.care_app_android.ui.feed.FeedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.coroutineScope

/**
 * Loads settings each time the auth flow reports a logged-in user, and suspends for as long as
 * that flow is collected.
 */
class LoadUserSettingsCoroutine(
    private val viewModel: FeedViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.authRepository.getAuthState().collectLatest { authState ->
            // Settings are only loaded for a logged-in user
            if (authState?.isAuthenticated() == true) {
                // The work belongs to this collector, so a newer auth state cancels it.
                coroutineScope {
                    viewModel.userRepository.getUserSettings()
                    viewModel.userRepository.getUserSettingsFlow().collect { result ->
                        viewModel.userName.postValue(result?.data?.results?.firstOrNull()?.username)
                        viewModel.userDescription = result?.data?.results?.firstOrNull()?.bio ?: ""
                        val id = result?.data?.results?.firstOrNull()?.userId
                        if (!id.isNullOrEmpty()) {
                            // Throws if the id is not numeric
                            id.toInt()
                        }
                    }
                }
            }
        }
    }
}
