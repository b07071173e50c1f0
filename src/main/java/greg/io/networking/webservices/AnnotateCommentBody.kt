/*
 * Request body holding two optional flags, sent under the JSON keys pin and unpin.
 */
package greg.io.networking.webservices

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AnnotateCommentBody(
    @Json(name = "pin") val pin: Boolean?,
    @Json(name = "unpin") val unpin: Boolean?
)
