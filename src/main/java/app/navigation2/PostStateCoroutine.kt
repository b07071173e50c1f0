/*
 * Copies fresh auth headers into the current view state; a null state stays null.
 */
package app.navigation2

import greg.io.care_app_android.ui.post.PostViewModel

suspend fun postStateCoroutine(model: PostViewModel) {
    val liveData = model.mutableViewState
    liveData.value = liveData.value?.copy(authHeaders = model.authRepository.getHttpAuthHeaders())
}
