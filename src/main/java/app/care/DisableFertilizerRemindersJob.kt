/*
 * Turns fertilizer reminders off for the plants in mutableSunshinePlantIds through the view
 * model's plant repository.
 */
package app.care

import greg.io.care_app_android.ui.managecare.ManageCareViewModel
import greg.io.models.carepage.UpdateFertilizerReminders
import kotlinx.coroutines.flow.collect

internal class DisableFertilizerRemindersJob(private val viewModel: ManageCareViewModel) {

    suspend fun run() {
        // Collecting with no action runs the flow to completion and throws away whatever it emits.
        viewModel.plantRepository.updateFertilizerReminders(
            UpdateFertilizerReminders(
                false,
                false
            ),
            viewModel.mutableSunshinePlantIds.value
        ).collect()
    }
}
