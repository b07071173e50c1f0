/*
 * Converts IdentifiedTaxonData to and from JSON by matching the keys id and scientific_name and
 * handing each value to a nullable adapter taken from Moshi. Reading gathers the fields into
 * locals and skips unknown keys. An int bitmask records whether scientific_name appeared. If it
 * did, the plain constructor runs; otherwise Kotlin's synthetic default-argument constructor is
 * found by reflection, cached, and called so the declared default fills the gap.
 */
package greg.io.models.scan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker

class IdentifiedTaxonDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IdentifiedTaxonData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "scientific_name")

    private val idAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "id"
    )

    private val scientificNameAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "scientificName"
    )

    /**
     * The reflected constructor is looked up once and reused; a race between threads only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<IdentifiedTaxonData>? = null

    override fun fromJson(reader: JsonReader): IdentifiedTaxonData {
        var id: Int? = null
        var scientificName: String? = null
        // A set bit means the parameter keeps its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped with their values, so extra fields in the input do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = idAdapter.fromJson(reader)
                1 -> {
                    scientificName = scientificNameAdapter.fromJson(reader)
                    // This clears bit 1 (value 2), the scientificName slot: -1 and -3 gives -3.
                    mask = mask and -3
                }
            }
        }
        reader.endObject()
        // A mask of -3 means the one defaulted parameter was supplied. The id bit is never cleared
        // because id has no default.
        return if (mask == -3) {
            IdentifiedTaxonData(
                id = id,
                scientificName = scientificName,
            )
        } else {
            val localConstructor: Constructor<IdentifiedTaxonData> = this.constructorRef
                ?: IdentifiedTaxonData::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, String::class.java, Int::class.java, DefaultConstructorMarker::class.java
                ).also { this.constructorRef = it }
            // The set bits tell the synthetic constructor which parameters take their defaults,
            // and the marker argument is passed as null.
            localConstructor.newInstance(id, scientificName, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: IdentifiedTaxonData?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("scientific_name")
        scientificNameAdapter.toJson(writer, value.scientificName)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("IdentifiedTaxonData").append(')')
    }
}
