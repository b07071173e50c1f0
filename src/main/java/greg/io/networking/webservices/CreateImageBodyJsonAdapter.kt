/*
 * Reads and writes CreateImageBody as a JSON object keyed source and image_data, with one String
 * adapter serving both. Parsing gathers the two values in any order and rejects an explicit null
 * for either straight away. Once the object ends, it throws if either key never appeared.
 */
package greg.io.networking.webservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateImageBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateImageBody>() {
    /**
     * Option order fixes the branch numbers: source is 0 and image_data is 1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("source", "image_data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "source")

    override fun fromJson(reader: JsonReader): CreateImageBody {
        var source: String? = null
        var imageData: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Null is not allowed for either field, so a JSON null here fails with
                // unexpectedNull instead of being stored.
                0 -> source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "source",
                    "source",
                    reader
                )
                1 -> imageData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "imageData",
                    "image_data",
                    reader
                )
                -1 -> {
                    // Unrecognised keys and their values are skipped without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with only a source key leaves imageData null, so this throws
        // missingProperty for imageData/image_data.
        return CreateImageBody(
            source = source ?: throw Util.missingProperty("source", "source", reader),
            imageData = imageData ?: throw Util.missingProperty("imageData", "image_data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateImageBody?) {
        // Writing a null body throws. Wrap the adapter in nullSafe() if null must be written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("image_data")
        stringAdapter.toJson(writer, value_.imageData)
        writer.endObject()
    }

    /**
     * The capacity 37 is 21 for the prefix, 15 for CreateImageBody and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        this.append("GeneratedJsonAdapter(")
        this.append("CreateImageBody")
        this.append(')')
    }
}
