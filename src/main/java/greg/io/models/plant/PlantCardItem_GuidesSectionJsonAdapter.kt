/*
 * Turns PlantCardItem.GuidesSection into a JSON object of is_paywalled and items, and back.
 * fromJson collects the two values into locals while skipping unrecognised names, then checks
 * is_paywalled and builds the section. toJson writes is_paywalled first and items second. The
 * adapters are looked up once in the constructor and reused on every call.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlantCardItem_GuidesSectionJsonAdapter(moshi: Moshi) : JsonAdapter<PlantCardItem.GuidesSection>() {
    /**
     * selectName returns the position of the matched name here: 0 for is_paywalled, 1 for items.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_paywalled", "items")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
        "isPaywalled")

    /**
     * Built for List<GuidesItem>, so each array element is decoded by the adapter moshi holds for
     * GuidesItem.
     */
    private val itemsAdapter: JsonAdapter<List<GuidesItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GuidesItem::class.java), emptySet(), "items")

    override fun fromJson(reader: JsonReader): PlantCardItem.GuidesSection {
        var isPaywalled: Boolean? = null
        var items: List<GuidesItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isPaywalled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPaywalled",
                    "is_paywalled", reader)
                1 -> items = itemsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the required-key check, so the reader has consumed the whole
        // object even when that check then throws.
        reader.endObject()
        return PlantCardItem.GuidesSection(
            isPaywalled = isPaywalled ?: throw Util.missingProperty("isPaywalled", "is_paywalled", reader),
            items = items
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlantCardItem.GuidesSection?) {
        // A null section throws before anything is written, so the writer is left untouched.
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
     * 49 = 21 for "GeneratedJsonAdapter(" + 27 for "PlantCardItem.GuidesSection" + 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("PlantCardItem.GuidesSection").append(')')
    }
}
