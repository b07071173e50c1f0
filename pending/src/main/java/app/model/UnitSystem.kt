package app.model

import yh.p_2

/**
 * Each constant carries the same lowercase string twice, in value and in p_2.
 */
enum class UnitSystem(val value: String) {
    @p_2(name = "imperial") IMPERIAL("imperial"),
    @p_2(name = "metric") METRIC("metric")
}
