/*
 * Sets both the fertilizer and off-season reminder flags to false for one plant and waits for the
 * repository flow to finish.
 */
package zalrotix

import greg.io.care_app_android.ui.care.SmartFertilizerRemindersViewModel
import kotlinx.coroutines.flow.collect

suspend fun SmartFertilizerRemindersViewModel.disableReminder(
    plantId: Int,
) {
    this.plantRepository.createPlant(
        plantId = plantId,
        isFertilizerReminderEnabled = false,
        isOffSeasonReminder = false
    ).collect()
}
