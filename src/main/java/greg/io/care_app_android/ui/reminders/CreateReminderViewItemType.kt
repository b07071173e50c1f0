package greg.io.care_app_android.ui.reminders

import greg.io.care_app_android.R

/**
 * Row kinds in the reminder-creation list: an enable header, a calendar and a frequency card, each
 * with its layout.
 */
enum class CreateReminderViewItemType(val layoutId: Int) {
    ENABLE_REMINDERS_HEADER(R.layout.set_reminder_enable_header_view_item),
    CALENDAR(R.layout.set_reminder_calendar_view_item),
    SET_FREQUENCY(R.layout.set_frequency_card_view_item),
}
