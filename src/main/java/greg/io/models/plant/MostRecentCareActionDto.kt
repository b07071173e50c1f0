/*
 * Models one care action record read from JSON.
 */
package greg.io.models.plant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

/**
 * id is non-null, so its adapter rejects a missing or null id.
 */
@JsonClass(generateAdapter = true)
data class MostRecentCareActionDto(
    @Json(name = "id") val id: Int,
    @Json(name = "date_action") val dateAction: Instant?,
    @Json(name = "action_type") val actionType: String?
)
