/*
 * Reads and writes PlantCardItem.SpeciesInfoSection as a JSON object with the keys is_paywalled
 * and items. fromJson scans the object once, filling locals by options index and skipping unknown
 * names. After endObject it builds the section, with is_paywalled required and items allowed to be
 * null. toJson refuses a null section and otherwise writes is_paywalled, then items.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlantCardItem_SpeciesInfoSectionJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlantCardItem.SpeciesInfoSection>() {
    /**
     * The position of each name sets the index that the when in fromJson matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_paywalled", "items")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
        "isPaywalled")

    private val itemsAdapter: JsonAdapter<List<SpeciesInfoItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SpeciesInfoItem::class.java), emptySet(),
        "items")

    override fun fromJson(reader: JsonReader): PlantCardItem.SpeciesInfoSection {
        var isPaywalled: Boolean? = null
        var items: List<SpeciesInfoItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If is_paywalled appears twice, each occurrence is checked for null and the last
                // one is kept.
                0 -> isPaywalled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPaywalled",
                    "is_paywalled", reader)
                1 -> items = itemsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Any value, scalar or nested, is discarded in full.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after the whole object is read, so a missing is_paywalled is reported here
        // rather than during the loop.
        return PlantCardItem.SpeciesInfoSection(
            isPaywalled = isPaywalled ?: throw Util.missingProperty("isPaywalled", "is_paywalled", reader),
            items = items
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlantCardItem.SpeciesInfoSection?) {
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
     * 54 = 21 for "GeneratedJsonAdapter(" + 32 for "PlantCardItem.SpeciesInfoSection" + 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("PlantCardItem.SpeciesInfoSection").append(')')
    }
}
