/*
 * Holds one name, read from the JSON key result as randomName.
 */
package greg.io.models.plant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RandomNameResponse(@Json(name = "result") val randomName: String)
