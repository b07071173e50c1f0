/*
 * Reads and writes SpeciesCommunityTag as a JSON object with name and display_name, and uses one
 * string adapter for both.
 */
package greg.io.models.species

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SpeciesCommunityTagJsonAdapter(moshi: Moshi) : JsonAdapter<SpeciesCommunityTag>() {
    private val options = JsonReader.Options.of("name", "display_name")
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): SpeciesCommunityTag {
        var name: String? = null
        var displayName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the other species adapters, this one has no null check, so a JSON null is
                // stored as it is.
                0 -> name = stringAdapter.fromJson(reader)
                1 -> displayName = stringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A missing key leaves its local null, so {} gives a tag with both properties null rather
        // than an error.
        return SpeciesCommunityTag(name = name, displayName = displayName)
    }

    override fun toJson(writer: JsonWriter, value: SpeciesCommunityTag?) {
        // Only the tag itself must be non-null; its null properties are still passed to the string
        // adapter.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("display_name")
        stringAdapter.toJson(writer, value.displayName)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(SpeciesCommunityTag)") }
}
