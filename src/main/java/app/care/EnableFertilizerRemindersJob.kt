/*
 * Turns fertilizer reminders on for the plants in mutableFertilizerPlantIds through the plant
 * repository.
 */
package app.care

import greg.io.care_app_android.ui.managecare.ManageCareViewModel
import greg.io.models.carepage.UpdateFertilizerReminders
import kotlinx.coroutines.flow.collect

internal class EnableFertilizerRemindersJob(private val viewModel: ManageCareViewModel) {

    suspend fun run() {
        // The ids are read when run is called, and the bare collect waits for the flow to finish.
        viewModel.plantRepository.updateFertilizerReminders(
            UpdateFertilizerReminders(
                true,
                false
            ),
            viewModel.mutableFertilizerPlantIds.value
        ).collect()
    }
}
