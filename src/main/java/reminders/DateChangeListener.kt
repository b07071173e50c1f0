/*
 * Turns a CalendarView day pick into a LocalDate for the callback; the zero-based month indexes
 * Month.values(), so 0 gives JANUARY.
 */
package reminders

import android.widget.CalendarView
import java.time.LocalDate
import java.time.Month

class DateChangeListener(
    private val onDateChosen: (LocalDate) -> Unit
  ) : CalendarView.OnDateChangeListener {
  override fun onSelectedDayChange(
      calendarView: CalendarView,
      year: Int,
      month: Int,
      day: Int
    ) {
    LocalDate.of(year, Month.values()[month], day)
      .apply(onDateChosen)
  }
}
