/*
 * Converts PlantCardItem.SunshineSection to and from a JSON object with is_paywalled, is_eligible
 * and items. fromJson fills three nullable locals by options index and skips other names. After
 * endObject it requires both booleans, while items stays null if absent or null. toJson writes the
 * three names in that order. One boolean adapter serves both flags in both directions.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlantCardItem_SunshineSectionJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlantCardItem.SunshineSection>() {
    /**
     * Position gives the selectName index: 0 is is_paywalled, 1 is is_eligible and 2 is items.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_paywalled", "is_eligible", "items")

    /**
     * Shared by is_paywalled and is_eligible. The field name given here is passed to moshi along
     * with the type.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
        "isPaywalled")

    private val itemsAdapter: JsonAdapter<List<SunshineItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SunshineItem::class.java), emptySet(),
        "items")

    override fun fromJson(reader: JsonReader): PlantCardItem.SunshineSection {
        var isPaywalled: Boolean? = null
        var isEligible: Boolean? = null
        var items: List<SunshineItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isPaywalled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPaywalled",
                    "is_paywalled", reader)
                // Same rule as is_paywalled: a JSON null throws now, and a missing key throws at
                // construction below.
                1 -> isEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEligible",
                    "is_eligible", reader)
                2 -> items = itemsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so when both flags are missing the error names
        // isPaywalled.
        return PlantCardItem.SunshineSection(
            isPaywalled = isPaywalled ?: throw Util.missingProperty("isPaywalled", "is_paywalled", reader),
            isEligible = isEligible ?: throw Util.missingProperty("isEligible", "is_eligible", reader),
            items = items
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlantCardItem.SunshineSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_paywalled")
        booleanAdapter.toJson(writer, value_.isPaywalled)
        writer.name("is_eligible")
        // is_eligible is written through the same boolean adapter, between is_paywalled and items.
        booleanAdapter.toJson(writer, value_.isEligible)
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    /**
     * 51 = 21 for "GeneratedJsonAdapter(" + 29 for "PlantCardItem.SunshineSection" + 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("PlantCardItem.SunshineSection").append(')')
    }
}
