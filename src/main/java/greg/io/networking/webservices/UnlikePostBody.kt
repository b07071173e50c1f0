package greg.io.networking.webservices

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This class is responsible for storing information about which post the user unliked.
 *
 * @property postId The ID of the post unliked.
 */
@JsonClass(generateAdapter = true)
class UnlikePostBody(

        @Json(name = "post_id") val postId: String
)
