package dates

import java.time.LocalDate

/** Whether the date is the device's today. */
val LocalDate.isToday: Boolean get() = this == LocalDate.now()
