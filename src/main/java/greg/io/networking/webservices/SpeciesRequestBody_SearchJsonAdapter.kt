/*
 * Converts SpeciesRequestBody.Search to and from JSON, mapping the key q to text, offset to offset
 * and plant_id to plantId. Every key is optional, and absent or null keys leave the property null.
 * Unknown keys are skipped. toJson writes all three keys in options order.
 */
package greg.io.networking.webservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SpeciesRequestBody_SearchJsonAdapter(moshi: Moshi) :
    JsonAdapter<SpeciesRequestBody.Search>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "q",
        "offset",
        "plant_id"
    )

    /**
     * This adapter is shared by the q and plant_id keys.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "text"
    )


    /**
     * Uses the boxed Int type, so that an offset given as JSON null, or left out, stays null
     * instead of becoming 0.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "offset"
    )

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("SpeciesRequestBody.Search").append(')')
    }

    override fun fromJson(reader: JsonReader): SpeciesRequestBody.Search {
        reader.beginObject()
        var _text: String? = null
        var _offset: Int? = null
        var _plantId: String? = null
        while (reader.hasNext()) {
            // The branch indices follow options: 0 is q, 1 is offset and 2 is plant_id.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> _text = stringAdapter.fromJson(reader)
                1 -> _offset = integerAdapter.fromJson(reader)
                2 -> _plantId = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A repeated key keeps only its last value, because each read overwrites the local.
        return SpeciesRequestBody.Search(
            text = _text,
            offset = _offset,
            plantId = _plantId,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SpeciesRequestBody.Search?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The property text is written under the JSON key q, matching the key that fromJson reads.
        writer.name("q")
        stringAdapter.toJson(writer, value_.text)
        writer.name("offset")
        integerAdapter.toJson(writer, value_.offset)
        writer.name("plant_id")
        stringAdapter.toJson(writer, value_.plantId)
        writer.endObject()
    }
}
