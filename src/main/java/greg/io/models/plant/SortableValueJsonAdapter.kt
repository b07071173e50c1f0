/*
 * Maps SortableValue to and from a JSON object with label and sort_index keys, both of which must
 * be present and non-null when reading. Keys are matched through options, values are held in
 * locals until the object ends, and unknown keys are skipped.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class SortableValueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SortableValue>() {
    /**
     * The order matters: branch 0 is label and branch 1 is sort_index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "sort_index")

    private val labelAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    private val sortIndexAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "sortIndex")

    override fun fromJson(reader: JsonReader): SortableValue {
        var label: String? = null
        var sortIndex: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    label = this.labelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                }
                1 -> {
                    // The message names both the Kotlin property sortIndex and the JSON key
                    // sort_index, because the two differ.
                    sortIndex = this.sortIndexAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortIndex", "sort_index", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so {"label":"a"} is read fully and then fails on the
        // missing sort_index.
        return SortableValue(
            label = label ?: throw Util.missingProperty("label", "label", reader),
            sortIndex = sortIndex ?: throw Util.missingProperty("sortIndex", "sort_index", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SortableValue?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        this.labelAdapter.toJson(writer, value_.label)
        writer.name("sort_index")
        this.sortIndexAdapter.toJson(writer, value_.sortIndex)
        writer.endObject()
    }

    /**
     * 35 = 21 prefix characters + 13 for SortableValue + 1 parenthesis.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(")
            append("SortableValue")
            append(')')
        }
}
