/*
 * Reads and writes PlantCardItem.ExpertHelpSection as a JSON object holding is_paywalled and
 * items. fromJson loops over the object's names, keeps known values in nullable locals and
 * constructs the section after the closing brace. Only is_paywalled must be present and non-null.
 * items may be absent or null, and then it stays null. toJson always emits is_paywalled before
 * items.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlantCardItem_ExpertHelpSectionJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlantCardItem.ExpertHelpSection>() {
    /**
     * The order here fixes the indices: 0 is is_paywalled, 1 is items, and any name not listed
     * gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_paywalled", "items")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
        "isPaywalled")

    private val itemsAdapter: JsonAdapter<List<ExpertHelpItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ExpertHelpItem::class.java), emptySet(),
        "items")

    override fun fromJson(reader: JsonReader): PlantCardItem.ExpertHelpSection {
        var isPaywalled: Boolean? = null
        var items: List<ExpertHelpItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isPaywalled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPaywalled",
                    "is_paywalled", reader)
                // items is the only key that tolerates null. The list adapter decodes each element
                // as ExpertHelpItem.
                1 -> items = itemsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName has to run first so that the reader sits on the value. skipValue
                    // then drops it whole, nested arrays or objects included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlantCardItem.ExpertHelpSection(
            isPaywalled = isPaywalled ?: throw Util.missingProperty("isPaywalled", "is_paywalled", reader),
            items = items
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlantCardItem.ExpertHelpSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_paywalled")
        booleanAdapter.toJson(writer, value_.isPaywalled)
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    /**
     * 53 = 21 characters of "GeneratedJsonAdapter(" plus 31 of "PlantCardItem.ExpertHelpSection"
     * plus the closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("PlantCardItem.ExpertHelpSection").append(')')
    }
}
