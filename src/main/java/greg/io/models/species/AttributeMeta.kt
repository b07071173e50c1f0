/*
 * Holds a confidence score and three source strings, mapping snake_case JSON keys such as
 * source_type onto Kotlin properties for Moshi.
 */
package greg.io.models.species

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttributeMeta(
    @Json(name = "confidence")
    val confidence: Float,
    @Json(name = "source_type")
    val sourceType: String,
    @Json(name = "source")
    val source: String,
    @Json(name = "source_version")
    val sourceVersion: String
)
