package reminders

import java.time.LocalDate

/**
 * Callbacks for each user action on the reminder screen.
 */
interface ReminderListener {
  fun onFrequencySelected(frequency: Int)
  fun onDateSelected(date: LocalDate)
  fun onSaveClicked()
  fun onCancelClicked()
  fun onDeleteClicked()
  fun onBackClicked()
}
