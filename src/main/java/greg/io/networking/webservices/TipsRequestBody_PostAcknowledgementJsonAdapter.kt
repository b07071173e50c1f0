/*
 * Converts a PostAcknowledgement to and from a JSON object with the keys type, plant_id and state,
 * all three required. fromJson stores each key in a local as it appears, in any order, and builds
 * the object only after the closing brace. A key that is absent therefore fails only at the end,
 * while a key that is present but null fails at once. toJson writes the three keys in a fixed
 * order.
 */
package greg.io.networking.webservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TipsRequestBody_PostAcknowledgementJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TipsRequestBody.PostAcknowledgement>() {
    /**
     * The index order here is what selectName returns, so the cases 0, 1 and 2 in fromJson must
     * stay in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "plant_id", "state")
    /**
     * One adapter serves both type and state.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "type")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "plantId")

    override fun fromJson(reader: JsonReader): TipsRequestBody.PostAcknowledgement {
        var type: String? = null
        var plantId: Int? = null
        var state: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> plantId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plantId", "plant_id", reader)
                2 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 without consuming the name, so the name and then its
                    // value are both skipped; an extra key such as "extra": [1, 2] is dropped
                    // whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TipsRequestBody.PostAcknowledgement(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                plantId = plantId ?: throw Util.missingProperty("plantId", "plant_id", reader),
                state = state ?: throw Util.missingProperty("state", "state", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TipsRequestBody.PostAcknowledgement?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("plant_id")
        intAdapter.toJson(writer, value_.plantId)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.endObject()
    }

    /**
     * 57 is exactly the length of the result: 21 for the prefix, 35 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("TipsRequestBody.PostAcknowledgement").append(')')
    }

}
