/*
 * Converts SpeciesRequestBody.SearchScientificName to and from a JSON object with the single key
 * scientific_name. The key is optional and nullable. Unknown keys are skipped, and toJson always
 * writes the key.
 */
package greg.io.networking.webservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SpeciesRequestBody_SearchScientificNameJsonAdapter(moshi: Moshi) :
    JsonAdapter<SpeciesRequestBody.SearchScientificName>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "scientific_name"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "scientificName"
    )

    /**
     * The capacity 61 is 21 characters for the prefix, plus 39 for the class name, plus 1 for ')'.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("SpeciesRequestBody.SearchScientificName")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): SpeciesRequestBody.SearchScientificName {
        reader.beginObject()
        var _scientificName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null, or a missing key, leaves scientificName null, and no error is
                // raised.
                0 -> _scientificName = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SpeciesRequestBody.SearchScientificName(
            scientificName = _scientificName,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SpeciesRequestBody.SearchScientificName?
    ) {
        // A null value throws; nullSafe() must wrap the adapter to write nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("scientific_name")
        stringAdapter.toJson(writer, value_.scientificName)
        writer.endObject()
    }
}
