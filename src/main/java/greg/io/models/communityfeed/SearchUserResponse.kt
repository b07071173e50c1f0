/*
 * Wraps the users array of a user search result as usersResults.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchUserResponse(
    @Json(name = "users")
    val usersResults: List<SearchUserDetails>
)
