/*
 * Reads and writes MarkAsReadBody as a one-key JSON object whose id_list value is a JSON array of
 * strings. The array itself goes through a List<String> adapter taken from Moshi; this adapter
 * only handles the surrounding object, unknown keys and the required-key checks.
 */
package greg.io.networking.webservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MarkAsReadBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MarkAsReadBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id_list")

    /**
     * The parameterized type lets Moshi pick its collection adapter with String elements instead
     * of a raw list.
     */
    private val idListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "idList")

    public override fun fromJson(reader: JsonReader): MarkAsReadBody {
        var idList: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted as an empty list; only a JSON null for the key
                // throws.
                0 -> idList = idListAdapter.fromJson(reader) ?: throw unexpectedNull("idList", "id_list", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without id_list, such as {}, throws here.
        return MarkAsReadBody(
            idList = idList ?: throw missingProperty("idList", "id_list", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: MarkAsReadBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id_list")
        idListAdapter.toJson(writer, value_.idList)
        writer.endObject()
    }

    /**
     * Capacity 36 is 21 for the prefix, 14 for the class name and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("MarkAsReadBody").append(')')
    }
}
