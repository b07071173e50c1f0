/*
 * Converts TagErrorDetails to and from a JSON object with a required integer code and a required
 * string message. fromJson collects both by index from options, skips unknown names, and throws
 * when either value is null or absent. toJson writes code and then message.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TagErrorDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TagErrorDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    /**
     * Built from the primitive int type, so the value must be a JSON number that fits an Int
     * exactly. A value such as 1.5 or 3000000000 fails with a JsonDataException.
     */
    private val codeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "code")

    private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    override fun fromJson(reader: JsonReader): TagErrorDetails {
        var code: Int? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                            "code", reader)
                }
                1 -> {
                    message = messageAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("message", "message", reader)
                }
            }
        }
        reader.endObject()
        // code and message are nullable locals only so that an absent key can be detected. Each
        // elvis throw names the Kotlin property first and then the JSON key.
        return TagErrorDetails(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message ?: throw Util.missingProperty("message", "message",
                    reader)
        )
    }

    /**
     * Throws on null instead of writing it; use nullSafe() for nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: TagErrorDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value_.code)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    /**
     * 37 is 21 plus 15 for TagErrorDetails plus 1.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("TagErrorDetails").append(')') }
}
