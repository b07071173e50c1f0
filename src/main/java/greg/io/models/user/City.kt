/*
 * Describes one city, mapping its naming, location, slug and thumbnail fields to JSON keys through
 * the annotations.
 */
package greg.io.models.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only state and name must be present and non-null. latitude, longitude and altitude have no
 * default, so an absent key leaves them null. repLatitude and repLongitude copy latitude and
 * longitude when their own keys are absent.
 */
@JsonClass(generateAdapter = true)
data class City(@Json(name = "id") val id: Int? = null,

    @Json(name = "state") val state: String,

    @Json(name = "name") val name: String,

    @Json(name = "city_name") val cityName: String = "",

    @Json(name = "state_name") val stateName: String = "",

    @Json(name = "country_name") val countryName: String = "",

    @Json(name = "state_full") val stateFullName: String? = null,

    @Json(name = "name_and_state") val nameAndState: String? = null,

    @Json(name = "city_and_state_name") val cityAndStateName: String? = null,

    @Json(name = "thumbnail_url") val thumbnailURL: String? = null,

    @Json(name = "latitude") val latitude: Double?,

    @Json(name = "longitude") val longitude: Double?,
    @Json(name = "rep_latitude")
    val repLatitude: Double? = latitude,
    @Json(name = "rep_longitude")
    val repLongitude: Double? = longitude,
    @Json(name = "slug")
    val slug: String = "",
    @Json(name = "altitude") val altitude: Double?,
    @Json(name =
     "countryISO2") val countryISO2: String? = null)
