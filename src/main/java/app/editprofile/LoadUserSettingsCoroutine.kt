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
        // Once the screen holds settings, a reload (after a city is chosen) brings only the city:
        // the edits not saved yet (persistUiState, setOptIn, updateAvatar) stay.
        val edits = viewModel.settings.value?.data
        val dto = value?.data?.results?.firstOrNull().let { if (edits == null) it else it?.let { edits.copy(city = it.city) } ?: edits }
        dto?.avatarUrl?.let {
            viewModel.statusMessage.value = it
        }

        // A null emission becomes SUCCESS, with the settings that the screen holds (or none).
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
