/*
 * Describes a region attached to a feed post, mapping each property to the snake_case JSON key
 * given in its Json annotation.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Seven properties are nullable; the other eight, id, name, cityName, countryName and the four
 * Float coordinates, must be present and non-null for a generated adapter to build an instance.
 */
@JsonClass(generateAdapter = true)
data class FeedItemRegion(
    @Json(name = "id")
    val id: String,
    @Json(name = "state")
    val state: String?,
    @Json(name = "name")
    val name: String,
    @Json(name = "city_name")
    val cityName: String,
    @Json(name = "state_name")
    val stateName: String?,
    @Json(name = "country_name")
    val countryName: String,
    @Json(name = "state_full")
    val stateFull: String?,
    @Json(name = "name_and_state")
    val nameAndState: String?,
    @Json(name = "city_and_state_name")
    val cityAndStateName: String?,
    @Json(name = "thumbnail_url")
    val thumbnailUrl: String?,
    @Json(name = "latitude")
    val latitude: Float,
    @Json(name = "longitude")
    val longitude: Float,
    @Json(name = "rep_latitude")
    val repLatitude: Float,
    @Json(name = "rep_longitude")
    val repLongitude: Float,
    @Json(name = "slug")
    val slug: String?
)
