/*
 * Publishes user settings to the compose view model. load requests a refresh and then collects the
 * settings flow. Each emission posts only the first settings entry, or null if there is none, and
 * an ERROR status is also reported.
 */
package app.community.compose

import greg.io.care_app_android.ui.community.ComposeViewModel
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status

class UserSettingsLoader(
    private val viewModel: ComposeViewModel
) {

    suspend fun load() {
        viewModel.userRepository.getUserSettings()
        viewModel.userRepository.getUserSettingsFlow().collect { apiResult ->
            viewModel.userSettingsLiveData.postValue(
                ApiResult(
                    status = apiResult?.status ?: Status.SUCCESS,
                    data = apiResult?.data?.results?.let { it.firstOrNull() },
                    error = apiResult?.error,
                    message = apiResult?.message
                )
            )
            if (apiResult?.status == Status.ERROR) {
                viewModel.reportError("loadUserSettings", "something_went_wrong")
            }
        }
    }
}
