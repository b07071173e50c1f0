/*
 * Callbacks for frequency in days, the chosen date, and turning reminders and off-season reminders
 * on or off.
 */
package reminders

import java.time.LocalDate

interface ReminderListener {
  fun onFrequencySelected(days: Int)
  fun onDateSelected(date: LocalDate)
  fun onRemindersTurnedOff()
  fun onOffSeasonRemindersOff()
  fun onOffSeasonRemindersOn()
  fun onRemindersTurnedOn()
}
