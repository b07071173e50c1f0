/*
 * Holds the friend entries read from a top-level "friends" array.
 */
package greg.io.models.friend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllFriendsResponse(
    @Json(name = "friends")
    val friends: List<FriendDto>,
)
