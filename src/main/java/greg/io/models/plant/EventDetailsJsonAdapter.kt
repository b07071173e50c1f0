/*
 * Converts EventDetails to and from JSON for Moshi, handling its single optional key and skipping
 * all others.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EventDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventDetails>() {
    /**
     * With one option, selectName yields 0 for "field_name" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("field_name")

    private val fieldNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "fieldName")

    @Suppress("NullableProblems")
    override fun fromJson(reader: JsonReader): EventDetails {
        reader.beginObject()
        var fieldName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null or missing field_name leaves fieldName null without error.
                0 -> fieldName = fieldNameAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both name and value keeps the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EventDetails(fieldName = fieldName)
    }

    @Suppress("NullableProblems")
    override fun toJson(writer: JsonWriter, value: EventDetails?) {
        // Null input is refused; wrap with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("field_name")
        fieldNameAdapter.toJson(writer, value.fieldName)
        writer.endObject()
    }

    /**
     * Capacity 34 is 21 for the prefix, 12 for "EventDetails" and 1 for ')'.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("EventDetails").append(')')
    }
}
