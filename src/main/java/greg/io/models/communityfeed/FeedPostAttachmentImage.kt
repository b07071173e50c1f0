/*
 * An attachment image with an id and a sort index; url defaults to null when the JSON omits it.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedPostAttachmentImage(
    @Json(name = "id")
    val id: String,
    @Json(name = "sort_index")
    val sortIndex: Int,
    @Json(name = "url")
    val url: String? = null
)
