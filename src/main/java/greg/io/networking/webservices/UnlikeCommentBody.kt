package greg.io.networking.webservices

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This class is responsible for storing information about which comment of a post the user unliked.
 *
 * @property commentId The ID of the comment unliked.
 */
@JsonClass(generateAdapter = true)
class UnlikeCommentBody(

        @Json(name = "comment_id") val commentId: String

)
