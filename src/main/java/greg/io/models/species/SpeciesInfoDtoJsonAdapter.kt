/*
 * Reads and writes a SpeciesInfoDto as a JSON object with snake_case keys. fromJson stores each
 * field in a local as its name is matched, in any order, and skips unknown keys. It builds the
 * object only after endObject, so missing fields are found once the whole object has been read.
 * media_id, species_id and species_meta must be present and non-null, while name and
 * scientific_name may be absent or null. toJson writes all five keys in a fixed order.
 */
package greg.io.models.species

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpeciesInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpeciesInfoDto>() {
    /**
     * The position of each name is the index that selectName returns, so branches 0 to 4 in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("media_id", "species_id",
            "species_meta", "name", "scientific_name")
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "mediaId")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "speciesId")
    private val attributeMetaAdapter: JsonAdapter<AttributeMeta> =
            moshi.adapter(AttributeMeta::class.java, emptySet(), "attributeMeta")
    /**
     * Serves both name and scientific_name, whose null values are kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): SpeciesInfoDto {
        var mediaId: Int? = null
        var speciesId: String? = null
        var attributeMeta: AttributeMeta? = null
        var name: String? = null
        var scientificName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any name not in options gives -1, so an unknown key such as "family" is skipped
            // along with its value, whatever its shape.
            when (reader.selectName(options)) {
                // A JSON null for media_id throws at once, and the error names both the property
                // and the JSON key.
                0 -> mediaId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mediaId", "media_id", reader)
                1 -> speciesId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("speciesId", "species_id", reader)
                2 -> attributeMeta = attributeMetaAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("attributeMeta", "species_meta", reader)
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> scientificName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared leaves its local null and throws missingProperty
        // here, so an object without species_meta fails even when the other keys are valid.
        return SpeciesInfoDto(
                mediaId = mediaId ?: throw Util.missingProperty("mediaId", "media_id", reader),
                speciesId = speciesId
                        ?: throw Util.missingProperty("speciesId", "species_id", reader),
                attributeMeta = attributeMeta
                        ?: throw Util.missingProperty("attributeMeta", "species_meta", reader),
                name = name,
                scientificName = scientificName
        )
    }

    /**
     * A null value is rejected, so writing a null SpeciesInfoDto needs the adapter wrapped in
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SpeciesInfoDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("media_id")
        intAdapter.toJson(writer, value_.mediaId)
        writer.name("species_id")
        stringAdapter.toJson(writer, value_.speciesId)
        writer.name("species_meta")
        attributeMetaAdapter.toJson(writer, value_.attributeMeta)
        // Both nullable names are always written, so a null value is passed to the writer rather
        // than skipped here.
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("scientific_name")
        nullableStringAdapter.toJson(writer, value_.scientificName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SpeciesInfoDto)"
}
