package timeutil

import java.time.LocalDate

object DateChecks {
    /** Whether the date is today or later. */
    fun isRecent(date: LocalDate): Boolean = !date.isBefore(LocalDate.now())
}
