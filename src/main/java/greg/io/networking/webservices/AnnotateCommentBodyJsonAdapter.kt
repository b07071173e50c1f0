/*
 * Reads and writes AnnotateCommentBody as a JSON object keyed pin and unpin, with one nullable
 * Boolean adapter serving both keys. Parsing collects the keys in any order and builds the body
 * after the object closes. Writing names both keys every time.
 */
package greg.io.networking.webservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AnnotateCommentBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnnotateCommentBody>() {
    /**
     * Each name's position is the index that selectName returns below: pin is 0 and unpin is 1.
     * Any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pin", "unpin")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "pin")

    override fun fromJson(reader: JsonReader): AnnotateCommentBody {
        var pin: Boolean? = null
        var unpin: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last one wins. A JSON null
                // leaves the flag null.
                0 -> pin = booleanAdapter.fromJson(reader)
                1 -> unpin = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their whole value, so extra fields
                    // never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AnnotateCommentBody(pin, unpin)
    }

    override fun toJson(writer: JsonWriter, value_: AnnotateCommentBody?) {
        // A null body is rejected here rather than written as JSON null. Callers that need null
        // output must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pin")
        booleanAdapter.toJson(writer, value_.pin)
        writer.name("unpin")
        booleanAdapter.toJson(writer, value_.unpin)
        writer.endObject()
    }

    /**
     * The capacity 41 is the exact length of the result: 21 for the prefix, 19 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        this.append("GeneratedJsonAdapter(")
        this.append("AnnotateCommentBody")
        this.append(')')
    }
}
