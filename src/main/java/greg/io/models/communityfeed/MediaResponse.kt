/*
 * Holds one required integer, mapped to and from the JSON key media_id.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MediaResponse(@Json(name = "media_id") val mediaID: Int)
