/*
 * Builds a StagedUserSettings from the edited fields, the photo path left in statusMessage, and
 * the goal type, units, city and visibility of the loaded settings. It then saves it through the
 * repository. Each non-null status the save emits is posted as a OneShot saveEvent, and an ERROR
 * also reports "edit_profile_failed".
 */
package app.editprofile

import app.model.StagedUserSettings
import app.util.OneShot
import greg.io.care_app_android.ui.editprofile.EditProfileViewModel
import greg.io.models.util.ApiResult.Status

internal class SubmitCoroutine(private val viewModel: EditProfileViewModel, private val firstName: String?, private val username : String?, private val bio: String?) {

    operator suspend fun invoke () {
        val photoPath = viewModel.statusMessage.value
        val pending = StagedUserSettings()
        // A null argument leaves its staged field unset.
        firstName?.let{ pending.firstName = it }
        username?.let{ pending.username = it }
        bio?.let { pending.bio = it }
        photoPath?.let { pending.avatarUrl = it }
        // When no settings are loaded, these four fields keep their StagedUserSettings defaults.
        viewModel.settingsState.value?.data?.let { s ->
            pending.goalType = s.goalType
            pending.units = s.units
            pending.city = s.city
            pending.isPublic = s.isPublic
        }
        viewModel.userRepository.saveUserSettings(pending).collect { result ->
            result?.status?.let { status ->
                viewModel.saveEvent.value = OneShot(result)
                if (status == Status.ERROR) {
                    viewModel.reportError("editProfile", "edit_profile_failed")
                }
            }
        }
    }
}
