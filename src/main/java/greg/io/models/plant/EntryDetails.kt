/*
 * Describes one entry in a plant's event history, mapping each property to its snake_case JSON
 * key; EntryDetailsJsonAdapter performs the conversion.
 */
package greg.io.models.plant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Non-null properties are keys the adapter requires, while nullable ones may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class EntryDetails(
    @Json(name = "event_type") val eventType: String,
    @Json(name = "title") val title: String,
    @Json(name = "day") val day: String,
    @Json(name = "date") val date: String,
    @Json(name = "description") val description: String,
    @Json(name = "photo_url") val photoUrl: String?,
    @Json(name = "rating_id") val ratingId: String?,
    @Json(name = "moment_id") val momentId: String?,
    @Json(name = "post_id") val postId: String?,
    @Json(name = "plantnote_id") val plantNoteId: Int?,
    @Json(name = "details") val details: List<EventDetails>,
    @Json(name = "undo_action") val undoAction: Int?
)
