/*
 * Maps IndoorPlantSpecies to and from a JSON object with six keys. fromJson stores each key in a
 * nullable local as it arrives, in any order. It builds the object only after the closing brace,
 * so a missing key or a null value fails the whole read. toJson emits the keys in declaration
 * order. Four adapters are resolved from Moshi once, at construction, and both directions share
 * them.
 */
package greg.io.models.species

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class IndoorPlantSpeciesJsonAdapter(moshi: Moshi) : JsonAdapter<IndoorPlantSpecies>() {
    /**
     * Indices 0 to 5 in fromJson follow the order of this list, so the keys and the branches must
     * change together.
     */
    private val options = JsonReader.Options.of("species", "name", "id", "genus_id", "weight", "badges")

    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "species")
    /**
     * id and genusId share this adapter.
     */
    private val intAdapter = moshi.adapter<Int?>(Int::class.java, emptySet(), "id")
    private val floatAdapter = moshi.adapter<Float?>(Float::class.java, emptySet(), "weight")
    /**
     * Types.newParameterizedType lets Moshi resolve an adapter for List of String rather than a
     * raw List.
     */
    private val badgesAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "badges"
    )

    override fun fromJson(reader: JsonReader): IndoorPlantSpecies {
        var species: String? = null
        var name: String? = null
        var id: Int? = null
        var genusId: Int? = null
        var weight: Float? = null
        var badges: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> species = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("species", "species", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                3 -> genusId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("genusId", "genus_id", reader)
                4 -> weight = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("weight", "weight", reader)
                // An empty array is accepted and gives an empty list; only a JSON null is
                // rejected.
                5 -> badges = badgesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("badges", "badges", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // For example, a payload without genus_id gets through the loop but throws missingProperty
        // here, naming genusId and genus_id. The checks run in property order, so only the first
        // absent key is reported.
        return IndoorPlantSpecies(
            species = species ?: throw Util.missingProperty("species", "species", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            genusId = genusId ?: throw Util.missingProperty("genusId", "genus_id", reader),
            weight = weight ?: throw Util.missingProperty("weight", "weight", reader),
            badges = badges ?: throw Util.missingProperty("badges", "badges", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: IndoorPlantSpecies?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("species")
        stringAdapter.toJson(writer, value.species)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("genus_id")
        intAdapter.toJson(writer, value.genusId)
        writer.name("weight")
        floatAdapter.toJson(writer, value.weight)
        writer.name("badges")
        badgesAdapter.toJson(writer, value.badges)
        writer.endObject()
    }

    /**
     * The capacity of 40 matches the label: 21 characters for the prefix and opening parenthesis,
     * 18 for the class name, and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(IndoorPlantSpecies)") }
}
