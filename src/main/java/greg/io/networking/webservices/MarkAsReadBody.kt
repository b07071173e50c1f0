/*
 * Wraps a list of string ids under the single JSON key id_list.
 */
package greg.io.networking.webservices

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MarkAsReadBody(
    @Json(name = "id_list")
    val idList: List<String>
)
