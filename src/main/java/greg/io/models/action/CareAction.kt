/*
 * Moshi-mapped record of one care action on a plant, with snake_case JSON keys. Only plantId is
 * required, and every other field may be null.
 */
package greg.io.models.action

import java.time.Instant
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CareAction(
        @Json(name = "plant")
        val plantId: Int,
        @Json(name = "date_action")
        val dateAction: Instant?,
        @Json(name = "action_type")
        val actionType: String?,
        @Json(name = "action_details")
        val actionDetails: String?,
        @Json(name = "hours_since")
        val hoursSince: Int?,
        @Json(name = "user")
        val user: Int?
)
