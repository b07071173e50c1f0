/*
 * Converts PlantBatchDto to and from JSON with Moshi, handing each field to an adapter fetched
 * once from the Moshi instance at construction. Writing emits the three keys in a fixed order.
 * Reading matches each key by index against the options table, skips unknown keys, and builds the
 * object only after the closing brace. A JSON null and a missing key both raise errors, so every
 * field must be present and non-null.
 */
package greg.io.models.plant

import com.squareup.moshi.internal.Util
import java.time.LocalDate
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class PlantBatchDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlantBatchDto>() {
    /**
     * The key order here fixes the indices 0, 1 and 2 that selectName returns in fromJson, so
     * reordering it would mismatch the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "date",
            "plants")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "title")

    private val localDateAdapter: JsonAdapter<LocalDate> =
            moshi.adapter(LocalDate::class.java, emptySet(), "date")

    /**
     * Types.newParameterizedType keeps the element type PlantDto, which List::class.java alone
     * would lose.
     */
    private val plantsAdapter: JsonAdapter<List<PlantDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PlantDto::class.java), emptySet(), "plants")

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("PlantBatchDto").append(')') }

    override fun toJson(writer: JsonWriter, value: PlantBatchDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("date")
        localDateAdapter.toJson(writer, value.date)
        writer.name("plants")
        plantsAdapter.toJson(writer, value.plants)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PlantBatchDto {
        // These locals stay null until their key is read, and a repeated key overwrites the
        // earlier value.
        var title: String? = null
        var date: LocalDate? = null
        var plants: List<PlantDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                        reader)
                1 -> date = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
                        reader)
                2 -> plants = plantsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plants", "plants",
                        reader)
            }
        }
        reader.endObject()
        // A key absent from the input leaves its local null and throws missingProperty here,
        // unlike the unexpectedNull thrown above for an explicit JSON null.
        var result = PlantBatchDto(
            title = title ?: throw Util.missingProperty("title", "title", reader)
            ,
            date = date ?: throw Util.missingProperty("date", "date", reader)
            ,
            plants = plants ?: throw Util.missingProperty("plants",
                    "plants", reader)
        )
        return result
    }
}
