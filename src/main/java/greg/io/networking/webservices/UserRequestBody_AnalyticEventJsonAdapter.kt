/*
 * Maps an AnalyticEvent to and from a JSON object with a required string event_name and an
 * optional properties map. fromJson gathers both into locals in any key order and skips unknown
 * keys. It checks for a missing event_name only after the object closes, while a null event_name
 * fails as soon as it is read.
 */
package greg.io.networking.webservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserRequestBody_AnalyticEventJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserRequestBody.AnalyticEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("event_name", "properties")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "eventName")
    /**
     * The values are typed Any, so Moshi reads them with its generic adapter into maps, lists,
     * strings, booleans and Double numbers; a property given as 3 comes back as 3.0.
     */
    private val propertiesAdapter: JsonAdapter<Map<String, Any>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                    Any::class.java), emptySet(), "properties")

    override fun fromJson(reader: JsonReader): UserRequestBody.AnalyticEvent {
        var eventName: String? = null
        var properties: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> eventName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("eventName", "event_name", reader)
                // Unlike event_name, properties may be null or absent, and either way it is passed
                // on as null.
                1 -> properties = propertiesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both checks on event_name come before construction, so an AnalyticEvent built here
        // always has a non-null event name.
        return UserRequestBody.AnalyticEvent(
                eventName = eventName ?: throw Util.missingProperty("eventName",
                        "event_name", reader),
                properties = properties
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserRequestBody.AnalyticEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event_name")
        stringAdapter.toJson(writer, value_.eventName)
        writer.name("properties")
        propertiesAdapter.toJson(writer, value_.properties)
        writer.endObject()
    }

    /**
     * 51 = 21 + 29 + 1, the exact length of the string built.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("UserRequestBody.AnalyticEvent").append(')')
    }
}
