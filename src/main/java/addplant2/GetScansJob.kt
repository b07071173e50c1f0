package addplant2

import greg.io.care_app_android.ui.addplant.AddPlantViewModel

// Helper to fetch data (suspend function)
internal suspend fun AddPlantViewModel.getScansJob(cursor: String?) {

    // Runs until the flow completes; each successful emission replaces scanResults.
    plantsRepository.fetchScans(cursor).collect(GetScansCollector(this))
}
