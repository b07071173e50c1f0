/*
 * Reads and writes FeedUpsertPlantCard as a JSON object with the keys id and sort_index. Each
 * value is handled by an adapter obtained from the Moshi instance. fromJson collects the fields in
 * any key order before it builds the card.
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedUpsertPlantCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedUpsertPlantCard>() {
    /**
     * Index 0 is id and index 1 is sort_index; the when in fromJson depends on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "sort_index")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "sortIndex")

    override fun fromJson(reader: JsonReader): FeedUpsertPlantCard {
        var id: String? = null
        var sortIndex: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1, and its name and value are skipped, so extra fields in the
            // payload are ignored.
            when (reader.selectName(options)) {
                // An explicit JSON null for either key throws rather than leaving the field unset.
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> sortIndex = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sortIndex", "sort_index", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the object throws missingProperty; a repeated key keeps the last
        // value read.
        return FeedUpsertPlantCard(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                sortIndex = sortIndex ?: throw Util.missingProperty("sortIndex", "sort_index", reader)
        )
    }

    /**
     * Writes both fields in a fixed order: id first, then sort_index.
     */
    override fun toJson(writer: JsonWriter, value_: FeedUpsertPlantCard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("sort_index")
        intAdapter.toJson(writer, value_.sortIndex)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeedUpsertPlantCard)"
}
