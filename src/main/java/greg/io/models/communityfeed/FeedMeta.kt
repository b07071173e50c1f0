/*
 * Holds item_type, flavor, title and an optional icon from JSON; sectionType is excluded from JSON
 * and starts null.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedMeta(
    @Json(name = "item_type")
    val itemType: String,
    @Json(name = "flavor")
    val flavor: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "icon")
    val icon: String?,
    @Transient var sectionType: String? = null,
)
