/*
 * Models a city search result: a total count and the matching City list, both required.
 */
package greg.io.models.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CitiesSearchResponse(@Json(name = "count") val count: Int,

    @Json(name = "results") val results: List<City>)
