/*
 * Describes a species as read from JSON: id, primary_name and scientific_name are non-nullable,
 * while the photo and thumbnail URLs, url, users, users_count and tag may be null or absent.
 */
package greg.io.models.plant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import greg.io.models.species.SpeciesCommunityTag
import greg.io.models.user.UserDto

@JsonClass(generateAdapter = true)
data class SpeciesDto(
    @Json(name = "id")
    val id: Int,
    @Json(name = "primary_name")
    val primaryName: String,
    @Json(name = "primary_photo_url")
    val primaryPhotoUrl: String?,
    @Json(name = "thumbnail_url")
    val thumbnailUrl: String?,
    @Json(name = "scientific_name")
    val scientificName: String,
    @Json(name = "url")
    val url: String?,
    @Json(name = "users")
    val users: List<UserDto>?,
    @Json(name = "users_count")
    val usersCount: Int?,
    @Json(name = "tag")
    val tag: SpeciesCommunityTag?
)
