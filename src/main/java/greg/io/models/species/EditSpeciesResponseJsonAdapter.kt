/*
 * Reads and writes EditSpeciesResponse as a JSON object with one key, plant, and hands that value
 * to Moshi's adapter for PlantDto.
 */
package greg.io.models.species

import com.squareup.moshi.internal.Util
import greg.io.models.plant.PlantDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EditSpeciesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EditSpeciesResponse>() {
    private val options = JsonReader.Options.of("plant")
    private val plantDtoAdapter = moshi.adapter<PlantDto?>(PlantDto::class.java, emptySet(), "plant")

    override fun fromJson(reader: JsonReader): EditSpeciesResponse {
        var plant: PlantDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A plant key with a null value fails at once with unexpectedNull; any other key
                // is skipped.
                0 -> plant = plantDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("plant", "plant", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // An object without plant, such as {}, reaches this point with plant still null and throws
        // missingProperty.
        return EditSpeciesResponse(
            plant = plant ?: throw Util.missingProperty("plant", "plant", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EditSpeciesResponse?) {
        // A null value is rejected rather than written as JSON null; the message points callers to
        // nullSafe() for that case.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("plant")
        plantDtoAdapter.toJson(writer, value.plant)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(EditSpeciesResponse)") }
}
