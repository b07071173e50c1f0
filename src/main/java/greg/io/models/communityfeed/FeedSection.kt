package greg.io.models.communityfeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.json.JSONObject

/**
 * Items are kept as raw JSONObject, so their fields are not checked against sectionType during
 * parsing.
 */
@JsonClass(generateAdapter = true)
data class FeedSection(

    @Json(name = "section_type")
    val sectionType: String,

    /** The metadata associated with the section.
     * */
    @Json(name = "section_meta")
    val sectionMeta: FeedMeta,

    /** The items associated with the section.
     * */
    @Json(name = "items")
    val items: List<JSONObject>,
)
