/*
 * Converts SpeciesRequestBody.Edit to and from a JSON object with keys plant_id and species_id.
 * Both keys are optional and nullable. fromJson keeps null for any key that is absent and skips
 * unknown keys. toJson always writes both keys in the same order.
 */
package greg.io.networking.webservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SpeciesRequestBody_EditJsonAdapter(moshi: Moshi) :
    JsonAdapter<SpeciesRequestBody.Edit>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "plant_id",
        "species_id"
    )

    /**
     * A single nullable String adapter serves both keys, even though it was created under the name
     * plantId.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "plantId"
    )

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SpeciesRequestBody.Edit").append(')')
    }

    override fun fromJson(reader: JsonReader): SpeciesRequestBody.Edit {
        reader.beginObject()
        var _plantId: String? = null
        var _speciesId: String? = null
        while (reader.hasNext()) {
            // Index 0 is plant_id and index 1 is species_id, following the order in options.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> _plantId = stringAdapter.fromJson(reader)
                1 -> _speciesId = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No presence or null check is done, so an empty object {} yields an Edit with both
        // properties null.
        return SpeciesRequestBody.Edit(
            plantId = _plantId,
            speciesId = _speciesId,
        )
    }

    /**
     * A null Edit throws here unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SpeciesRequestBody.Edit?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plant_id")
        stringAdapter.toJson(writer, value_.plantId)
        writer.name("species_id")
        stringAdapter.toJson(writer, value_.speciesId)
        writer.endObject()
    }
}
