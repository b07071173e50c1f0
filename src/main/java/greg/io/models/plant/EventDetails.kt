/*
 * Holds one detail row of an event entry, with an optional field name.
 */
package greg.io.models.plant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetails(
    @Json(name = "field_name") val fieldName: String?
)
