/*
 * Converts PlantCardItem.LightSection to and from a JSON object with is_paywalled and items.
 * fromJson reads names in any order into locals, skips the rest, and checks is_paywalled only
 * after the object is closed. toJson writes the two names in a fixed order. Both methods share the
 * adapters created from moshi in the constructor.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlantCardItem_LightSectionJsonAdapter(moshi: Moshi) : JsonAdapter<PlantCardItem.LightSection>() {
    /**
     * Index 0 is is_paywalled and index 1 is items; any other name gives -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_paywalled", "items")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
        "isPaywalled")

    /**
     * Elements are read and written as LightSectionItem through the adapter moshi supplies for
     * that type.
     */
    private val itemsAdapter: JsonAdapter<List<LightSectionItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LightSectionItem::class.java), emptySet(),
        "items")

    override fun fromJson(reader: JsonReader): PlantCardItem.LightSection {
        var isPaywalled: Boolean? = null
        var items: List<LightSectionItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isPaywalled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPaywalled",
                    "is_paywalled", reader)
                // There is no null check here: a null or missing items key gives a section whose
                // items is null.
                1 -> items = itemsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace before building leaves the reader past this object for the
        // caller.
        reader.endObject()
        return PlantCardItem.LightSection(
            isPaywalled = isPaywalled ?: throw Util.missingProperty("isPaywalled", "is_paywalled", reader),
            items = items
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlantCardItem.LightSection?) {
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
     * 48 = 21 for "GeneratedJsonAdapter(" + 26 for "PlantCardItem.LightSection" + 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("PlantCardItem.LightSection").append(')')
    }
}
