/*
 * Turns on one plant's fertilizer reminder and waits for the repository flow to finish.
 */
package zalrotix

import greg.io.care_app_android.ui.care.SmartFertilizerRemindersViewModel
import kotlinx.coroutines.flow.collect

suspend fun SmartFertilizerRemindersViewModel.enableReminder(
    plantId: Int,
    isRecommendation: Boolean?,
) {
    // A null or false isRecommendation sets the off-season flag to true; only true sets it to
    // false.
    this.plantRepository.createPlant(
        plantId = plantId,
        isFertilizerReminderEnabled = true,
        isOffSeasonReminder = isRecommendation != true
    ).collect()
}
