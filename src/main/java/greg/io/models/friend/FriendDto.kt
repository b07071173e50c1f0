/*
 * Pairs a required user with two optional follow timestamps, read from "followed_at" and
 * "followed_by_at".
 */
package greg.io.models.friend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import greg.io.models.user.UserDto
import java.time.Instant

@JsonClass(generateAdapter = true)
data class FriendDto(
    @Json(name = "user")
    val user: UserDto,
    @Json(name = "followed_at")
    val followedAt: Instant?,
    @Json(name = "followed_by_at")
    val followedByAt: Instant?,
)
