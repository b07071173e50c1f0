/*
 * Describes a care page payload: its type and trait, header and thumbnail media, title, optional
 * header text, HTML body, paywall flags, FAQ entries, linked external pages and optional
 * neighbouring pages. Only header, nextPage and prevPage may be null. The two lists are non-null
 * with no defaults, though they may be empty.
 */
package greg.io.models.carepage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import greg.io.models.util.RichMedia

/**
 * Moshi matches keys by name, so the order of keys in a payload need not follow the order of
 * properties here.
 */
@JsonClass(generateAdapter = true)
data class CarePageSerializer(
    @Json(name = "type")
    val type: String,
    @Json(name = "trait")
    val trait: CarePageTrait,
    @Json(name = "header_media")
    val headerMedia: RichMedia,
    @Json(name = "thumbnail")
    val thumbnail: RichMedia,
    @Json(name = "title")
    val title: String,
    @Json(name = "header")
    val header: String?,
    @Json(name = "body_html")
    val bodyHtml: String,
    @Json(name = "is_paywall_active")
    val isPaywallActive: Boolean,
    @Json(name = "is_header_media_paywalled")
    val isHeaderMediaPaywalled: Boolean,
    @Json(name = "faqs")
    val faqs: List<CarePageQuestion>,
    @Json(name = "linked_pages")
    val linkedPages: List<ExternalContentPage>,
    @Json(name = "next_page")
    val nextPage: LinkedCarePage?,
    @Json(name = "prev_page")
    val prevPage: LinkedCarePage?,
)
