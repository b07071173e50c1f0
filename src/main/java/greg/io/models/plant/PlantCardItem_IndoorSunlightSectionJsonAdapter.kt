/*
 * Handles JSON for PlantCardItem.IndoorSunlightSection, an object of is_paywalled, care_page_type
 * and items. fromJson dispatches on each name's options index to one of three adapters and ignores
 * other names. After endObject it builds the section, throwing if is_paywalled never arrived.
 * toJson writes all three names in the same order and passes a null care_page_type or items to its
 * adapter unchanged.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlantCardItem_IndoorSunlightSectionJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlantCardItem.IndoorSunlightSection>() {
    /**
     * The when in fromJson relies on this order: 0 is is_paywalled, 1 is care_page_type and 2 is
     * items.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_paywalled", "care_page_type", "items")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
        "isPaywalled")

    /**
     * Typed String? so that care_page_type may be null in the JSON without failing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "carePageType")

    private val itemsAdapter: JsonAdapter<List<IndoorSunlightItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, IndoorSunlightItem::class.java), emptySet(),
        "items")

    override fun fromJson(reader: JsonReader): PlantCardItem.IndoorSunlightSection {
        var isPaywalled: Boolean? = null
        var carePageType: String? = null
        var items: List<IndoorSunlightItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isPaywalled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPaywalled",
                    "is_paywalled", reader)
                // Repeated care_page_type keys are allowed. The last one read is kept.
                1 -> carePageType = stringAdapter.fromJson(reader)
                2 -> items = itemsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"care_page_type":"x","is_paywalled":false} yields isPaywalled false,
        // carePageType "x" and items null, since key order does not matter.
        return PlantCardItem.IndoorSunlightSection(
            isPaywalled = isPaywalled ?: throw Util.missingProperty("isPaywalled", "is_paywalled", reader),
            carePageType = carePageType,
            items = items
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlantCardItem.IndoorSunlightSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_paywalled")
        booleanAdapter.toJson(writer, value_.isPaywalled)
        writer.name("care_page_type")
        stringAdapter.toJson(writer, value_.carePageType)
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    /**
     * 57 = 21 for "GeneratedJsonAdapter(" + 35 for "PlantCardItem.IndoorSunlightSection" + 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("PlantCardItem.IndoorSunlightSection").append(')')
    }
}
