package app.editprofile

import greg.io.care_app_android.ui.editprofile.EditProfileViewModel
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import kotlinx.coroutines.flow.collect

suspend fun loadUserSettings(viewModel: EditProfileViewModel) {
    viewModel.userRepository.getUserSettings()

    // collect suspends for as long as the flow keeps emitting. Each emission uses only its first
    // result.
    viewModel.userRepository.getUserSettingsFlow().collect { value ->
        val dto = value?.data?.results?.firstOrNull()
        dto?.avatarUrl?.let {
            viewModel.statusMessage.value = it
        }

        // A null emission becomes SUCCESS with null data.
        viewModel.settingsState.value = ApiResult(
            value?.status ?: Status.SUCCESS,
            dto,
            value?.error,
            value?.message
        )

        if (value?.status == Status.ERROR) {
            viewModel.reportError("userSettings", "something_went_wrong")
        }
    }
}
