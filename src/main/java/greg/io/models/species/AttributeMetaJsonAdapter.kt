/*
 * Converts AttributeMeta to and from a JSON object with Moshi. fromJson walks the object key by
 * key and keeps each value in a nullable local. It builds the instance only after endObject, so
 * all four keys must appear with non-null values. toJson writes the same four keys in a fixed
 * order. One float adapter and one string adapter are resolved from Moshi once, at construction,
 * and both directions use them.
 */
package greg.io.models.species

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeMetaJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeMeta>() {
    /**
     * The key order here sets the indices 0 to 3 that the when branches in fromJson rely on, so
     * reordering it without the branches would put values into the wrong fields.
     */
    private val options = JsonReader.Options.of("confidence", "source_type", "source", "source_version")

    private val floatAdapter = moshi.adapter<Float?>(Float::class.java, emptySet(), "confidence")
    /**
     * One string adapter serves sourceType, source and sourceVersion.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "sourceType")

    override fun fromJson(reader: JsonReader): AttributeMeta {
        var confidence: Float? = null
        var sourceType: String? = null
        var source: String? = null
        var sourceVersion: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for an unknown key, and that key is skipped along with its
            // value; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> confidence = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("confidence", "confidence", reader)
                1 -> sourceType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sourceType", "source_type", reader)
                2 -> source = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("source", "source", reader)
                3 -> sourceVersion = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sourceVersion", "source_version", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty here, while an explicit JSON null has
        // already thrown unexpectedNull during the loop.
        return AttributeMeta(
            confidence = confidence ?: throw Util.missingProperty("confidence", "confidence", reader),
            sourceType = sourceType ?: throw Util.missingProperty("sourceType", "source_type", reader),
            source = source ?: throw Util.missingProperty("source", "source", reader),
            sourceVersion = sourceVersion ?: throw Util.missingProperty("sourceVersion", "source_version", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AttributeMeta?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("confidence")
        floatAdapter.toJson(writer, value.confidence)
        writer.name("source_type")
        stringAdapter.toJson(writer, value.sourceType)
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.name("source_version")
        stringAdapter.toJson(writer, value.sourceVersion)
        writer.endObject()
    }

    /**
     * The capacity of 35 is exactly the length of the label string.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(AttributeMeta)") }
}
