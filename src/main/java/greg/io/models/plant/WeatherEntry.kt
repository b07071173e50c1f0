/*
 * Pairs a label string with a value string; both are required.
 */
package greg.io.models.plant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeatherEntry(
	@Json(name = "label")
	val label: String,
	@Json(name = "value")
	val value: String,
)
