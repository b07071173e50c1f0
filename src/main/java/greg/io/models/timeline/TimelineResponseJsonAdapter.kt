/*
 * Reads and writes TimelineResponse as a JSON object with the keys "cursor" and "entries". Each
 * value is passed to an adapter taken from the Moshi instance given at construction. fromJson
 * walks the object key by key and builds the result only after the object is closed. toJson writes
 * both keys in a fixed order.
 */
package greg.io.models.timeline

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import greg.io.models.plant.TimelineEventsItem

class TimelineResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineResponse>() {
    /**
     * The index of each name here is the number the when in fromJson matches on: 0 is cursor and 1
     * is entries.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cursor", "entries")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cursor")

    private val timelineEventsListAdapter: JsonAdapter<List<TimelineEventsItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TimelineEventsItem::class.java), emptySet(), "timelineDetails")

    override fun fromJson(reader: JsonReader): TimelineResponse {
        reader.beginObject()
        var cursor: String? = null
        var timelineDetails: List<TimelineEventsItem>? = null
        // Both properties are nullable, so an absent key and an explicit JSON null both leave null
        // and nothing is rejected. A repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cursor = stringAdapter.fromJson(reader)
                1 -> timelineDetails = timelineEventsListAdapter.fromJson(reader)
                -1 -> {
                    // Names not in options give -1, and both the name and its whole value are
                    // skipped so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TimelineResponse(
                cursor,
                timelineDetails
                )
    }

    override fun toJson(writer: JsonWriter, value: TimelineResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cursor")
        // A null cursor or entries list goes through the writer's own null handling, so it appears
        // as null or the key is dropped depending on serializeNulls.
        stringAdapter.toJson(writer, value.cursor)
        writer.name("entries")
        timelineEventsListAdapter.toJson(writer, value.timelineDetails)
        writer.endObject()

    }

    /**
     * Capacity 38 is the exact length: 21 characters for the prefix, 16 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TimelineResponse").append(')')
    }

}
