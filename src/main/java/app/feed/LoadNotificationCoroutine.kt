package app.feed

import app.repository.AuthState
import greg.io.care_app_android.ui.feed.FeedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class LoadNotificationCoroutine(
    private val viewModel: FeedViewModel
) {
    /**
     * Suspends for as long as the auth state flow keeps emitting.
     */
    suspend fun loadNotification(scope: CoroutineScope) {
        viewModel.authRepository.getAuthState().collect { authState ->
            ConnectivityCheck(viewModel, scope).onAuthState(authState)
        }
    }

    private class ConnectivityCheck(
        private val viewModel: FeedViewModel,
        private val scope: CoroutineScope
    ) {
        fun onAuthState(authState: AuthState?) {
            if (authState != null && authState.isAuthenticated()) {
                // Each logged-in emission launches another collector in scope; earlier ones are
                // not cancelled here.
                scope.launch {
                    NotificationFlowCollector(viewModel).collectNotifications()
                }
            }
        }

        private class NotificationFlowCollector(
            private val viewModel: FeedViewModel
        ) {
            suspend fun collectNotifications() {
                // Emitted values are discarded; collecting only runs the flow's upstream work.
                viewModel.notificationsRepository.getNotifications(null).collect()
            }
        }
    }
}
