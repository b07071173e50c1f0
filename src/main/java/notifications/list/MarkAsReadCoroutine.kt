package notifications.list

import greg.io.care_app_android.ui.notifications.NotificationsViewModel
import kotlinx.coroutines.flow.collect

/** Runs the repository's mark-as-read flow to completion. */
suspend fun markAsRead(viewModel: NotificationsViewModel) {
    // collect() with no action suspends until the flow completes. Values are dropped and errors
    // reach the caller.
    viewModel.notificationsRepository.markNotificationsAsRead().collect()
}
