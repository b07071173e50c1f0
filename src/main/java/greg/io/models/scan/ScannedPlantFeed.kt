/*
 * Wraps a nullable ScannedPlantData list, cursor and count; @JsonClass makes Moshi use
 * ScannedPlantFeedJsonAdapter.
 */
package greg.io.models.scan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScannedPlantFeed(
    @Json(name = "scanned_plants") val scannedPlants: List<ScannedPlantData>?,
    @Json(name = "cursor") val cursor: String?,
    @Json(name = "count") val count: Int?,
)
