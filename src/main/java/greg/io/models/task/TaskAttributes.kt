/*
 * Models task attributes: a nullable plant_id and a fertilizer_type_id that defaults to null.
 */
package greg.io.models.task

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskAttributes(
    @Json(name = "plant_id")
    val plantId: Int?,
    @Json(name = "fertilizer_type_id")
    val fertilizerTypeId: String? = null,
)
