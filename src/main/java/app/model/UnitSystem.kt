package app.model

import com.squareup.moshi.Json

/**
 * Each constant carries the same lowercase string twice, in value and in Json.
 */
enum class UnitSystem(val value: String) {
    @Json(name = "imperial") IMPERIAL("imperial"),
    @Json(name = "metric") METRIC("metric")
}
