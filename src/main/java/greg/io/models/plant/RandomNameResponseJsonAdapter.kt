/*
 * Reads and writes RandomNameResponse as a JSON object whose result key holds the name. fromJson
 * skips every other key and fails if result is absent or null; toJson writes only that key.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class RandomNameResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RandomNameResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    /**
     * This adapter is non-null; failure messages name both the property randomName and the JSON
     * key result.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "randomName")

    override fun fromJson(reader: JsonReader): RandomNameResponse {
        var randomName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    randomName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("randomName", "result", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing result throws here, after endObject, so the whole object has been consumed
        // before the error is raised.
        return RandomNameResponse(randomName = randomName ?: throw Util.missingProperty("randomName", "result", reader))
    }

    override fun toJson(writer: JsonWriter, value_: RandomNameResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        this.stringAdapter.toJson(writer, value_.randomName)
        writer.endObject()
    }

    /**
     * 40 characters: 21 of prefix, 18 for RandomNameResponse and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(")
            append("RandomNameResponse")
            append(')')
        }
}
