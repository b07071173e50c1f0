/*
 * Pairs a label string with an integer read from the sort_index key; both are required.
 */
package greg.io.models.plant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SortableValue(
    @Json(name = "label")
    val label: String,
    @Json(name = "sort_index")
    val sortIndex: Int
)
