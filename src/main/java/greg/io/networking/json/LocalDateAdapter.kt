/*
 * Converts between LocalDate values and ISO date strings for Moshi through one shared ISO_DATE
 * formatter. That formatter accepts an optional offset on parse, and LocalDate.from discards it.
 */
package greg.io.networking.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class LocalDateAdapter {
    companion object {
        val formatter: DateTimeFormatter = DateTimeFormatter.ISO_DATE
    }

    @FromJson
    fun fromJson(value: String): LocalDate = LocalDate.from(formatter.parse(value) { accessor -> LocalDate.from(accessor) })

    @ToJson
    fun toJson(value: LocalDate): String = formatter.format(value)
}
