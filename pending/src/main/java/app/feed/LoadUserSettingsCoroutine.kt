package app.feed

import greg.io.care_app_android.ui.feed.FeedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Loads settings each time the auth flow reports a logged-in user, and suspends for as long as
 * that flow is collected.
 */
class LoadUserSettingsCoroutine(
    private val viewModel: FeedViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.authRepository.authStateFlow().collectLatest { authState ->
            // Settings are only loaded for a logged-in user
            if (authState?.isLoggedIn() == true) {
                // This collector belongs to scope rather than to the collectLatest block, so a
                // later auth state does not cancel it.
                scope.launch {
                    viewModel.userRepository.loadUserSettings()
                    viewModel.userRepository.userSettingsFlow().collect { result ->
                        viewModel.userName.postValue(result?.data?.settings?.firstOrNull()?.name)
                        viewModel.userDescription = result?.data?.settings?.firstOrNull()?.description ?: ""
                        val id = result?.data?.settings?.firstOrNull()?.id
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
