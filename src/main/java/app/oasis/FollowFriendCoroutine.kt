/*
 * Suspends while the user repository follows the user with the given id.
 */
package app.oasis

import greg.io.care_app_android.ui.oasis.OasisViewModel

private suspend fun OasisViewModel.followFriend(id: String) {
    userRepository.followUser(userId = id)
}
