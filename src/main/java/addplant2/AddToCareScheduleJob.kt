package addplant2

import greg.io.care_app_android.ui.addplant.AddPlantViewModel

// Adds the scan to the care schedule and publishes the result as a one-shot
internal suspend fun AddPlantViewModel.addToCareScheduleJob(scanId: String) {

    // Suspends until the repository flow completes; every emission goes to the collector.
    plantsRepository.addScannedPlant(scanId).collect(AddToCareScheduleCollector(this))
}
