/*
 * Converts between Instant values and ISO-8601 instant strings for Moshi. Both directions use one
 * shared ISO_INSTANT formatter, and text it cannot parse makes fromJson throw.
 */
package greg.io.networking.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Instant
import java.time.format.DateTimeFormatter

class InstantAdapter {
    companion object {
        val formatter: DateTimeFormatter = DateTimeFormatter.ISO_INSTANT
    }

    @FromJson
    fun fromJson(value: String): Instant = Instant.from(formatter.parse(value) { accessor -> Instant.from(accessor) })

    @ToJson
    fun toJson(value: Instant): String = formatter.format(value)
}
