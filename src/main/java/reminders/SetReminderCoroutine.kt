/*
 * Schedules a fertilizing task for the view model's plant and feeds every result the repository
 * flow emits to SetReminderCollector, suspending until that flow completes.
 */
package reminders

import task.TaskType.FERTILIZE
import greg.io.care_app_android.ui.reminders.CreateReminderViewModel
import java.time.LocalDate
import java.time.temporal.ChronoUnit.DAYS
import java.time.temporal.ChronoUnit.MONTHS
import java.time.temporal.ChronoUnit.WEEKS
import java.time.temporal.ChronoUnit.YEARS
import java.util.Locale.ROOT

suspend fun CreateReminderViewModel.setReminder() {
  plantsRepository.scheduleCare(
    plantId = plantId,
    taskType = FERTILIZE,
    fertilizerTypeId = fertilizerTypeId,
    date = stateLiveData.value?.date ?: LocalDate.now(),
    // Frequency value converted to days according to its unit
    amount = stateLiveData.value?.frequencyValue
      ?.times(
        when(stateLiveData.value?.frequencyUnit?.lowercase(ROOT)){
          // The unit is matched against lowercased ChronoUnit names, with months counted as 30
          // days and years as 365, so 3 MONTHS gives 90. An unknown or null unit keeps the raw
          // value, and a null frequencyValue sends a null amount.
          DAYS.name.lowercase(ROOT)   -> 1
          WEEKS.name.lowercase(ROOT)  -> 7
          MONTHS.name.lowercase(ROOT) -> 30
          YEARS.name.lowercase(ROOT)  -> 365
          else ->1
        }
      )
  )
    .collect(SetReminderCollector(this))
}
