package app.care

import app.model.StagedUserSettings
import greg.io.care_app_android.ui.managecare.ManageCareViewModel
import greg.io.models.util.ApiResult

// Submits the water-notifications setting to the server and reports an
// error when the update fails.
internal suspend fun submitWaterReminders(
    model: ManageCareViewModel,
    remindersEnabled: Boolean,
) {
    val applyStagedUserSettings =
        StagedUserSettings(null).apply {
            wateringNotificationsEnabled = remindersEnabled
        }
    val result =
        model.userRepository.saveUserSettings(applyStagedUserSettings)
    // Reports once for every emission whose status is ERROR. Null emissions and any other status
    // are ignored.
    result.collect { observed ->
        if (observed?.status == ApiResult.Status.ERROR) {
            model.reportError("manageCare", "edit_water_notifications_enabled_failed")
        }
    }
}
