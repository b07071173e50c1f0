/*
 * Maps PlantCardItem.FertilizerInfoSection to and from a JSON object with is_paywalled,
 * care_page_type and items. fromJson reads names in any order and routes each to the boolean,
 * string or list adapter by its options index. It builds the section after endObject. is_paywalled
 * is the one required key; the other two become null when missing or null. toJson always writes
 * all three names in the order above.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlantCardItem_FertilizerInfoSectionJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlantCardItem.FertilizerInfoSection>() {
    /**
     * Indices 0, 1 and 2 follow this order and drive the when in fromJson. An unlisted name gives
     * -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_paywalled", "care_page_type", "items")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
        "isPaywalled")

    /**
     * Typed String? so that a null care_page_type passes through in both directions.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "carePageType")

    private val itemsAdapter: JsonAdapter<List<FertilizerInfoItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FertilizerInfoItem::class.java), emptySet(),
        "items")

    override fun fromJson(reader: JsonReader): PlantCardItem.FertilizerInfoSection {
        var isPaywalled: Boolean? = null
        var carePageType: String? = null
        var items: List<FertilizerInfoItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isPaywalled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPaywalled",
                    "is_paywalled", reader)
                // Unlike is_paywalled, a null care_page_type is accepted and stored as null.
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
        // The two failures for is_paywalled happen at different times. An explicit null fails
        // while reading, and an absent key fails here after the object is closed.
        return PlantCardItem.FertilizerInfoSection(
            isPaywalled = isPaywalled ?: throw Util.missingProperty("isPaywalled", "is_paywalled", reader),
            carePageType = carePageType,
            items = items
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlantCardItem.FertilizerInfoSection?) {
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
     * 57 = 21 for "GeneratedJsonAdapter(" + 35 for "PlantCardItem.FertilizerInfoSection" + 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("PlantCardItem.FertilizerInfoSection").append(')')
    }
}
