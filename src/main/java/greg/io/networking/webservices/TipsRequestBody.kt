/*
 * Holds a tip-acknowledgement request body whose non-null type, plant_id and state properties map
 * to JSON through a Moshi-generated adapter.
 */
package greg.io.networking.webservices

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

object TipsRequestBody {
    @JsonClass(generateAdapter = true)
    class PostAcknowledgement(
        @Json(name = "type") val type: String,
        @Json(name = "plant_id") val plantId: Int,
        @Json(name = "state") val state: String
    )
}
