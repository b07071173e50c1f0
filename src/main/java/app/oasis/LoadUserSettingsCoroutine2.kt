/*
 * Watches the auth state and, for each authenticated state, requests user settings, then mirrors
 * every emitted settings result into the view model's state, sends the first name to analytics and
 * reports errors.
 */
package app.oasis

import greg.io.care_app_android.ui.oasis.OasisViewModel
import greg.io.models.util.ApiResult
import kotlinx.coroutines.flow.collectLatest

suspend fun loadUserSettingsCoroutine2(viewModel: OasisViewModel) {
    // collectLatest cancels the inner collection when a new auth state arrives, so only the latest
    // state drives updates.
    viewModel.authRepository.getAuthState().collectLatest {authState ->
        if(authState == null || !authState.isAuthenticated()) {
            return@collectLatest
        }

        viewModel.userRepository.getUserSettings()

        // Shared flow: this collection never completes
        viewModel.userRepository.getUserSettingsFlow().collect {

            it?.data?.results?.firstOrNull()?.also { userSettings ->
                userSettings.firstName?.also { firstName ->
                    viewModel.analytics.setUserProperties(
                        mapOf("first_name" to firstName)
                    )
                }
            }

            // Only the first result is kept; a null emission is posted as SUCCESS with no data.
            viewModel.mutableState.postValue(viewModel.mutableState.value?.copy(userSettings = ApiResult(
                status = it?.status ?: ApiResult.Status.SUCCESS,
                data = if (it != null) {
                    it.data?.results?.firstOrNull()
                } else {
                    null
                },
                error = it?.error,
                message = it?.message
            )))

            if (it?.status == ApiResult.Status.ERROR) {
                viewModel.reportError("plantGrid", "something_went_wrong")
            }
        }
    }
}
