/*
 * Holds whether the current user follows a tag, plus the users listed under results, both
 * required.
 */
package greg.io.models.communityfeed

import greg.io.models.user.UserDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagFollowersResponse(
    @Json(name = "is_current_user_a_follower") val followingStatus: Boolean,
    @Json(name = "results") val results: List<UserDto>
)
