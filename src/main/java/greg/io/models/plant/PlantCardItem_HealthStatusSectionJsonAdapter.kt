/*
 * Serializes PlantCardItem.HealthStatusSection as a JSON object with is_paywalled and items, and
 * parses it back. Parsing is a single pass over the object's names. Known names fill nullable
 * locals and unknown ones are skipped. The section is built at the end, with is_paywalled required
 * and items optional. Writing mirrors this, with both names in a fixed order.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlantCardItem_HealthStatusSectionJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlantCardItem.HealthStatusSection>() {
    /**
     * selectName yields 0 for is_paywalled and 1 for items, by their position here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_paywalled", "items")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
        "isPaywalled")

    private val itemsAdapter: JsonAdapter<List<HealthStatusItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HealthStatusItem::class.java), emptySet(),
        "items")

    override fun fromJson(reader: JsonReader): PlantCardItem.HealthStatusSection {
        var isPaywalled: Boolean? = null
        var items: List<HealthStatusItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"is_paywalled": null} throws here, while {} gets past the loop and
                // fails at the missingProperty check below.
                0 -> isPaywalled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPaywalled",
                    "is_paywalled", reader)
                1 -> items = itemsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Dropping the whole value keeps the reader aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // items needs no check, so it may be null in the built section.
        return PlantCardItem.HealthStatusSection(
            isPaywalled = isPaywalled ?: throw Util.missingProperty("isPaywalled", "is_paywalled", reader),
            items = items
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlantCardItem.HealthStatusSection?) {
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
     * 55 = 21 for "GeneratedJsonAdapter(" + 33 for "PlantCardItem.HealthStatusSection" + 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("PlantCardItem.HealthStatusSection").append(')')
    }
}
