/*
 * Converts EntryDetails to and from JSON for Moshi. fromJson walks the object's keys once and
 * matches each against a fixed name table by index. It holds values in local nullable slots and
 * builds the data class only after the object closes, so required fields are checked at the end.
 * toJson writes each property under its key in declaration order. Element adapters come from the
 * Moshi instance at construction and are shared by fields of the same type.
 */
package greg.io.models.plant

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EntryDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntryDetails>() {
    /**
     * Key order fixes the indices selectName returns, and the when branches in fromJson follow the
     * same order, so inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event_type", "title", "day",
        "date", "description", "photo_url", "rating_id", "moment_id", "post_id", "plantnote_id",
        "details", "undo_action")

    /**
     * Shared by eventType, title, day, date and description; each read site adds its own null
     * check.
     */
    private val eventTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "eventType")

    /**
     * Also used for ratingId, momentId and postId, where a null result is kept as is.
     */
    private val photoUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "photoUrl")

    private val plantNoteIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "plantNoteId")

    /**
     * Element handling is left to whichever EventDetails adapter the Moshi instance supplies.
     */
    private val detailsAdapter: JsonAdapter<List<EventDetails>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        EventDetails::class.java), emptySet(), "details")

    @Suppress("NullableProblems")
    override fun fromJson(reader: JsonReader): EntryDetails {
        reader.beginObject()
        // Each slot starts null so that a key never seen can be detected after the loop; a key
        // sent twice keeps the later value.
        var eventType: String? = null
        var title: String? = null
        var day: String? = null
        var date: String? = null
        var description: String? = null
        var photoUrl: String? = null
        var ratingId: String? = null
        var momentId: String? = null
        var postId: String? = null
        var plantNoteId: Int? = null
        var details: List<EventDetails>? = null
        var undoAction: Int? = null
        while (reader.hasNext()) {
            // selectName gives the option index for a known key and -1 otherwise, e.g. "title"
            // yields 1 and an unexpected "extra" yields -1.
            when (reader.selectName(options)) {
                0 -> {
                    eventType = eventTypeAdapter.fromJson(reader)
                    // A required key that is present but null fails here at once, naming both the
                    // property and the JSON key.
                    if (eventType == null) {
                        throw Util.unexpectedNull("eventType", "event_type", reader)
                    }
                }
                1 -> {
                    title = eventTypeAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                2 -> {
                    day = eventTypeAdapter.fromJson(reader)
                    if (day == null) {
                        throw Util.unexpectedNull("day", "day", reader)
                    }
                }
                3 -> {
                    date = eventTypeAdapter.fromJson(reader)
                    if (date == null) {
                        throw Util.unexpectedNull("date", "date", reader)
                    }
                }
                4 -> {
                    description = eventTypeAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }
                5 -> photoUrl = photoUrlAdapter.fromJson(reader)
                6 -> ratingId = photoUrlAdapter.fromJson(reader)
                7 -> momentId = photoUrlAdapter.fromJson(reader)
                8 -> postId = photoUrlAdapter.fromJson(reader)
                9 -> plantNoteId = plantNoteIdAdapter.fromJson(reader)
                10 -> {
                    details = detailsAdapter.fromJson(reader)
                    if (details == null) {
                        throw Util.unexpectedNull("details", "details", reader)
                    }
                }
                11 -> undoAction = plantNoteIdAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is consumed, name then value, so the reader is left at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required slot still null here means its key never arrived; arguments are evaluated
        // left to right, so JSON lacking both day and details reports day.
        return EntryDetails(eventType = eventType ?: throw Util.missingProperty("eventType",
            "event_type", reader), title = title ?: throw Util.missingProperty("title", "title",
            reader), day = day ?: throw Util.missingProperty("day", "day", reader), date =
        date ?: throw Util.missingProperty("date", "date", reader), description =
        description ?: throw Util.missingProperty("description", "description", reader),
            photoUrl = photoUrl, ratingId = ratingId, momentId = momentId, postId = postId,
            plantNoteId = plantNoteId, details = details ?: throw Util.missingProperty("details",
                "details", reader), undoAction = undoAction)
    }

    @Suppress("NullableProblems")
    override fun toJson(writer: JsonWriter, value: EntryDetails?) {
        // Null input is refused rather than written as JSON null; wrap the adapter with nullSafe()
        // to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twelve keys are written, and whether a null optional value appears depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("event_type")
        eventTypeAdapter.toJson(writer, value.eventType)
        writer.name("title")
        eventTypeAdapter.toJson(writer, value.title)
        writer.name("day")
        eventTypeAdapter.toJson(writer, value.day)
        writer.name("date")
        eventTypeAdapter.toJson(writer, value.date)
        writer.name("description")
        eventTypeAdapter.toJson(writer, value.description)
        writer.name("photo_url")
        photoUrlAdapter.toJson(writer, value.photoUrl)
        writer.name("rating_id")
        photoUrlAdapter.toJson(writer, value.ratingId)
        writer.name("moment_id")
        photoUrlAdapter.toJson(writer, value.momentId)
        writer.name("post_id")
        photoUrlAdapter.toJson(writer, value.postId)
        writer.name("plantnote_id")
        plantNoteIdAdapter.toJson(writer, value.plantNoteId);
        writer.name("details")
        detailsAdapter.toJson(writer, value.details)
        writer.name("undo_action")
        plantNoteIdAdapter.toJson(writer, value.undoAction)
        writer.endObject()
    }

    /**
     * Capacity 34 is the exact length: 21 for "GeneratedJsonAdapter(", 12 for "EntryDetails" and 1
     * for ')'.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("EntryDetails").append(')')
    }
}
