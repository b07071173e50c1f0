/*
 * Turns fertilizer reminders on for the ids in recommendedPlantIds, not enabledPlantIds, then
 * suspends until the update flow has been collected.
 */
package zalrotix

import greg.io.care_app_android.ui.care.SmartFertilizerRemindersViewModel
import greg.io.models.carepage.UpdateFertilizerReminders
import kotlinx.coroutines.flow.collect

suspend fun SmartFertilizerRemindersViewModel.enableAllFertilizerReminders() {
    this.plantRepository.updateFertilizerReminders(
        UpdateFertilizerReminders(true, false),
        this.recommendedPlantIds.value
    ).collect()
}
