package greg.io.models.communityfeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All three fields are required, and a parsed success of false is still a valid response.
 */
@JsonClass(generateAdapter = true)
data class FollowTagSuccessResponse(

    /**  The tag that the user is now following */
    @Json(name = "tag")
    val tag: String,

    /** The id of the user who has followed <tag> */
    @Json(name = "user_id")
    val userId: Int,

    @Json(name = "success")
    val success: Boolean,

)
