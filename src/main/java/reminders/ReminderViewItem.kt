/*
 * Sealed list items for the reminder screen, each tagged with a CreateReminderViewItemType. The
 * default id of each subtype is its type's enum name, so one item per type gets a distinct id
 * without passing one.
 */
package reminders

import greg.io.care_app_android.ui.reminders.CreateReminderViewItemType
import greg.io.care_app_android.ui.reminders.CreateReminderViewItemType.CALENDAR
import greg.io.care_app_android.ui.reminders.CreateReminderViewItemType.ENABLE_REMINDERS_HEADER
import greg.io.care_app_android.ui.reminders.CreateReminderViewItemType.SET_FREQUENCY
import java.time.LocalDate

sealed class ReminderViewItem(
    open val id: String,
    open val type: CreateReminderViewItemType
) : Comparable<ReminderViewItem>{
  /**
   * Sorts by id string, so default ids order as CALENDAR, ENABLE_REMINDERS_HEADER, SET_FREQUENCY.
   */
  override fun compareTo(other: ReminderViewItem): Int =
    id.compareTo(other.id)
  data class Calendar(
      override val id: String = CALENDAR.name,
      val selectedDate: LocalDate?,
      val nextFertilizerDate: LocalDate?
    ) : ReminderViewItem(id, CALENDAR)
  data class SetFrequency(
      override val id: String = SET_FREQUENCY.name,
      val checked: Boolean,
      val frequencyValue: Int?,
      val frequencyUnit: String?,
      val frequencyDays: Int?
    ) : ReminderViewItem(id, SET_FREQUENCY)
  data class EnableRemindersHeader(
    override val id: String = ENABLE_REMINDERS_HEADER.name,
    val enabled: Boolean
  ):ReminderViewItem(id, ENABLE_REMINDERS_HEADER)

}
