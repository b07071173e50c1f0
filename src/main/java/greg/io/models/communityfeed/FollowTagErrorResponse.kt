/*
 * Holds the list of TagErrorDetails that Moshi reads from the JSON "error" key.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowTagErrorResponse(

    @Json(name = "error")
    val errorDetails: List<TagErrorDetails>

)
