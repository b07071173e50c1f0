/*
 * Converts PlantCardItem.CommunitySection to and from a JSON object with the keys is_paywalled and
 * items. fromJson matches each name against the options table and stores the value in a local. It
 * builds the section only after endObject, so a missing required key fails once the whole object
 * has been read. toJson writes both keys in a fixed order. Both methods use the adapters taken
 * from moshi in the constructor.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlantCardItem_CommunitySectionJsonAdapter(moshi: Moshi) : JsonAdapter<PlantCardItem.CommunitySection>() {
    /**
     * The position of each name is the index selectName returns: 0 for is_paywalled, 1 for items
     * and -1 for any other name. The when branches in fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_paywalled", "items")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
        "isPaywalled")

    private val itemsAdapter: JsonAdapter<List<CommunitySectionItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CommunitySectionItem::class.java), emptySet(),
        "items")

    override fun fromJson(reader: JsonReader): PlantCardItem.CommunitySection {
        var isPaywalled: Boolean? = null
        var items: List<CommunitySectionItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null is rejected here. If the key repeats, the later value wins.
                0 -> isPaywalled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPaywalled",
                    "is_paywalled", reader)
                // A null or absent items key leaves the list null in the result.
                1 -> items = itemsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlantCardItem.CommunitySection(
            isPaywalled = isPaywalled ?: throw Util.missingProperty("isPaywalled", "is_paywalled", reader),
            items = items
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlantCardItem.CommunitySection?) {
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
     * The capacity of 52 is the exact length: 21 characters for "GeneratedJsonAdapter(", 30 for
     * the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("PlantCardItem.CommunitySection").append(')')
    }
}
