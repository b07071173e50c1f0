/*
 * Turns instants and day counts into display strings for dates, elapsed times and durations,
 * filled into localized Resources templates. The relative-time helpers measure from Instant.now()
 * and pick the largest unit that fits, treating a month as 30 days. formatDate and
 * startOfDayInstant convert between instants and calendar dates.
 */
package app.util

import android.content.res.Resources
import greg.io.care_app_android.R
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.math.max

val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM d, yyyy")
    .withZone(ZoneId.systemDefault())
private val abvDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
    .withZone(ZoneId.systemDefault())

/**
 * The day shown is the UTC calendar date of the instant, because toLocalDate2 converts at UTC
 * before formatting.
 */
fun formatDate(date: Instant): String {
    return dateFormatter.format(date.toLocalDate2())
}

/**
 * Uses the largest unit that both divides the day count exactly and is exceeded by it: 60 gives 2
 * months and 14 gives 2 weeks, while 30 and 365 fall through to 30 days and 365 days.
 */
fun formatDurationLabel(resources: Resources, duration: Int): String {
    return when {
        duration > 365 && duration % 365 == 0 -> resources.getString(
            R.string.x_y,
            duration / 365,
            "years"
        )
        duration > 30 && duration % 30 == 0 -> resources.getString(
            R.string.x_y,
            duration / 30,
            "months"
        )
        duration > 7 && duration % 7 == 0 -> resources.getString(
            R.string.x_y,
            duration / 7,
            "weeks"
        )
        duration == 0 -> resources.getString(R.string.empty)
        else -> resources.getString(R.string.x_y, duration, "days")
    }
}

fun wateredAgo(date: Instant, resources: Resources): String {
    val duration = Duration.between(date, Instant.now())
    return if (duration.toDays() < 1) {
        val hours = duration.toHours().toInt()
        if (hours < 1) {
            // Clamped at zero so an instant slightly in the future shows 0 minutes instead of a
            // negative count.
            val minutes = max(duration.toMinutes().toInt(), 0)
            resources.getString(R.string.watered_minutes_ago, minutes)
        } else {
            resources.getString(R.string.watered_hours_ago, hours)
        }
    } else {
        val numberOfDays = duration.toDays().toInt()
        // More than 30 whole days switches to months by integer division, so 45 days reads as 1
        // month and 30 days stays 30 days.
        if (numberOfDays > 30) {
            val months = numberOfDays / 30
            resources.getString(R.string.watered_months_ago, months)
        } else {
            resources.getString(R.string.watered_days_ago, numberOfDays)
        }
    }
}

/**
 * Uses the same thresholds as wateredAgo, filled into the abbreviated templates.
 */
fun abbreviatedTimeAgo(date: Instant, resources: Resources): String {
    val duration = Duration.between(date, Instant.now())
    return if (duration.toDays() < 1) {
        val hours = duration.toHours().toInt()
        if (hours < 1) {
            val minutes = max(duration.toMinutes().toInt(), 0)
            resources.getString(R.string.minutes_abv, minutes)
        } else {
            resources.getString(R.string.hours_abv, hours)
        }
    } else {
        val numberOfDays = duration.toDays().toInt()
        if (numberOfDays > 30) {
            val months = numberOfDays / 30
            resources.getString(R.string.months_abv, months)
        } else {
            resources.getString(R.string.days_abv, numberOfDays)
        }
    }
}


fun startOfDayInstant(date: LocalDate): Instant = date.atStartOfDay(ZoneId.systemDefault()).toInstant()

fun Instant.toLocalDate2(): LocalDate {
    return atZone(ZoneOffset.UTC).toLocalDate()
}
