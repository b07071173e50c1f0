/*
 * Keeps the notifications flow collected only while the user is signed in, restarting the
 * collection for each new auth state. Auth emissions flow through a per-emission scope into a
 * launched collector, and collectLatest cancels that scope, and the collector with it, when the
 * next state arrives.
 */
package app.feed

import app.repository.AuthState
import greg.io.care_app_android.ui.feed.FeedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LoadNotificationCoroutine(
    private val viewModel: FeedViewModel
) {
    suspend fun loadNotification(scope: CoroutineScope) {
        // coroutineScope waits for its launched child, so each block stays active until a newer
        // auth state cancels it; loadNotification suspends for as long as the auth flow runs.
        viewModel.authRepository.getAuthState().collectLatest { authState ->
            coroutineScope { ConnectivityCheck(viewModel, this).onAuthState(authState) }
        }
    }

    private class ConnectivityCheck(
        private val viewModel: FeedViewModel,
        private val scope: CoroutineScope
    ) {
        fun onAuthState(authState: AuthState?) {
            // A null or unauthenticated state launches nothing, so after logout no collector is
            // left running.
            if (authState != null && authState.isAuthenticated()) {
                // Each logged-in emission launches a collector in the auth emission's scope; a
                // newer auth state cancels it.
                scope.launch {
                    NotificationFlowCollector(viewModel).collectNotifications()
                }
            }
        }

        private class NotificationFlowCollector(
            private val viewModel: FeedViewModel
        ) {
            suspend fun collectNotifications() {
                // The empty collect() drops every value it receives.
                viewModel.notificationsRepository.getNotifications(null).collect()
            }
        }
    }
}
