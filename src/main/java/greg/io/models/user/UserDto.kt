/*
 * Moshi data model for a user that maps snake_case JSON keys to Kotlin properties. Only id and
 * userName are non-null. Every other field is nullable, and the adapter decodes it to null when
 * the key is absent.
 */
package greg.io.models.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDto(
    @param:Json(name = "id")
    val id: Int,
    @param:Json(name = "first_name")
    val firstName: String?,
    @param:Json(name = "username")
    val userName: String,
    @param:Json(name = "avatar_url")
    val avatarUrl: String?,
    @param:Json(name = "points")
    val points: Int?,
    @param:Json(name = "share_url")
    val shareUrl: String?,
    @param:Json(name = "display_name")
    val displayName: String?,
    @param:Json(name = "is_friend")
    val isFriend: Boolean?,
    @param:Json(name = "is_verified")
    val isVerified: Boolean?,
    @param:Json(name = "is_staff")
    val isStaff: Boolean?,
)
