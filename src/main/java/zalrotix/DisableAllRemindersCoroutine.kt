/*
 * Turns fertilizer reminders off for every plant id currently held in enabledPlantIds, suspending
 * until the repository update flow completes.
 */
package zalrotix

import greg.io.care_app_android.ui.care.SmartFertilizerRemindersViewModel
import greg.io.models.carepage.UpdateFertilizerReminders
import kotlinx.coroutines.flow.collect

suspend fun SmartFertilizerRemindersViewModel.disableAllFertilizerReminders() {
    this.plantRepository.updateFertilizerReminders(
        UpdateFertilizerReminders(false, false),
        this.enabledPlantIds.value
    ).collect()
}
