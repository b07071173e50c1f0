/*
 * Holds four required strings and five optional color strings, read from and written to JSON.
 */
package greg.io.models.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only the four non-null fields must be present in JSON; missing color keys become null.
 */
@JsonClass(generateAdapter = true)
data class InvitationInfo(
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "body_text") val bodyText: String,
    @Json(name = "media_url") val mediaUrl: String,
    @Json(name = "bg_color") val bgColor: String?,
    @Json(name = "button_color") val buttonColor: String?,
    @Json(name = "button_text_color") val buttonTextColor: String?,
    @Json(name = "text_color") val textColor: String?,
    @Json(name = "secondary_text_color") val secondaryTextColor: String?
)
