/*
 * Groups optional weather readings, each a label and value pair, plus an optional freezing flag;
 * every property may be null or absent in JSON.
 */
package greg.io.models.plant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Weather(
	@Json(name = "conditions")
	val conditions: WeatherEntry?,
	@Json(name = "location")
	val location: WeatherEntry?,
	@Json(name = "humidity")
	val humidity: WeatherEntry?,
	@Json(name = "sunlight")
	val sunlight: WeatherEntry?,
	@Json(name = "clouds")
	val clouds: WeatherEntry?,
	@Json(name = "temperature")
	val temperature: WeatherEntry?,
	@Json(name = "freezing")
	val isFreezing: Boolean?,
)
