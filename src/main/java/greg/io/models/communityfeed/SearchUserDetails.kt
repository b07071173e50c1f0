package greg.io.models.communityfeed

import greg.io.models.user.UserDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Class for holding the details of a user with their follower status to signed in user
 *
 * @param user A *{@link UserDto}* object that holds the details the user that can displayed in
 * a list
 * @param isFollowed *{@link Boolean}* flag indicating that the user is being followed by the
 * signed-in user
 * @param isAFollower *{@link Boolean}* flag indicating that the user is a follower of the
 * signed-in user
 */
@JsonClass(generateAdapter = true)
class SearchUserDetails(
    @Json(name = "user")
    val user: UserDto,

    @get:JvmName(name = "isFollowed")
    @Json(name = "is_followed")
    val isFollowed: Boolean?,

    @get:JvmName(name = "isAFollower")
    @Json(name = "is_a_follower")
    val isAFollower: Boolean?
)
