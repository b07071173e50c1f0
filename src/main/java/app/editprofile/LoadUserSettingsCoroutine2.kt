/*
 * Starts a user-settings fetch through the set-city view model's repository, then collects the
 * settings flow. It reports "something_went_wrong" under "userSettings" for each ERROR result.
 */
package app.editprofile

import greg.io.care_app_android.ui.editprofile.SetCityViewModel
import greg.io.models.util.ApiResult

internal class LoadUserSettingsCoroutine2(private val viewModel: SetCityViewModel) {

    operator suspend fun invoke () {
        viewModel.userRepository.getUserSettings()

        // Null results are ignored, and invoke returns only when the flow completes.
        viewModel.userRepository.getUserSettingsFlow().collect { result ->
            if (result?.status == ApiResult.Status.ERROR) {
                viewModel.reportError("userSettings", "something_went_wrong")
            }
        }
    }
}
