/*
 * Sets the view model's watering filter to the given option; TasksTabListener calls it from a
 * coroutine.
 */
package app.tasks.ui

import greg.io.care_app_android.ui.tasks.TasksViewModel
import greg.io.care_app_android.ui.tasks.WateringFilterOption

suspend fun filterAddedCoroutine(
    tasksViewModel: TasksViewModel,
    filterOption : WateringFilterOption
) {
    tasksViewModel.filterOption.value = filterOption
}
