/*
 * Converts PlantGalleryResponse to and from JSON with Moshi. It reads cursor as a string and media
 * as a list whose elements are decoded by the PlantGalleryMedia adapter that Moshi resolves. Both
 * keys are required and may not be JSON null, and unknown keys are skipped.
 */
package greg.io.models.plant

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class PlantGalleryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlantGalleryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cursor", "media")

    private val cursorAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cursor")

    /**
     * The parameterized List type makes Moshi return a collection adapter that reads a JSON array
     * and hands each element to the element type's adapter.
     */
    private val mediaAdapter: JsonAdapter<List<PlantGalleryMedia>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        PlantGalleryMedia::class.java), emptySet(), "media")

    override fun fromJson(reader: JsonReader): PlantGalleryResponse {
        var cursor: String? = null
        var media: List<PlantGalleryMedia>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cursor = cursorAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cursor", "cursor", reader)
                1 -> media = mediaAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("media", "media", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array is accepted as an empty list. Only an absent cursor or media key throws
        // here, after the whole object has been read.
        return PlantGalleryResponse(
            cursor = cursor ?: throw Util.missingProperty("cursor", "cursor", reader),
            media = media ?: throw Util.missingProperty("media", "media", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlantGalleryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cursor")
        cursorAdapter.toJson(writer, value_.cursor)
        writer.name("media")
        mediaAdapter.toJson(writer, value_.media)
        writer.endObject()
    }

    /**
     * 42 is the result's exact length: 21 for the prefix, 20 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PlantGalleryResponse").append(')')
    }
}
