/*
 * Maps a JSON object with section_type, section_meta and items onto FeedSection and back. Three
 * delegates fetched from the Moshi instance at construction do the value work: a String adapter, a
 * FeedMeta adapter, and a list adapter whose elements are JSONObject. fromJson accepts the keys in
 * any order, skips unknown ones and checks after the object ends that all three were seen, while a
 * JSON null on any of them fails immediately. toJson emits the three keys in the table's order.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import org.json.JSONObject

class FeedSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedSection>() {
    /**
     * Positions 0, 1 and 2 here are the branch labels in fromJson; the -1 branch handles every
     * name not in this list.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("section_type", "section_meta", "items")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sectionType")

    private val feedMetaAdapter: JsonAdapter<FeedMeta> =
        moshi.adapter(FeedMeta::class.java, emptySet(), "sectionMeta")

    /**
     * The element type is JSONObject, so how each item converts depends on the adapter the given
     * Moshi instance resolves for it; the lookup happens once, when this adapter is built.
     */
    private val itemsAdapter: JsonAdapter<List<JSONObject>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            JSONObject::class.java), emptySet(), "items")

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("FeedSection").append(')')
    }


    override fun fromJson(reader: JsonReader): FeedSection {
        var sectionType: String? = null
        var sectionMeta: FeedMeta? = null
        var items: List<JSONObject>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sectionType = stringAdapter.fromJson(reader)
                    if (sectionType == null) {
                        throw unexpectedNull("sectionType", "section_type",
                            reader)
                    }
                }
                1 -> {
                    sectionMeta = feedMetaAdapter.fromJson(reader)
                    if (sectionMeta == null) {
                        throw unexpectedNull("sectionMeta", "section_meta",
                            reader)
                    }
                }
                2 -> {
                    items = itemsAdapter.fromJson(reader)
                    if (items == null) {
                        throw unexpectedNull("items", "items", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name moves the reader past nested objects
                    // or arrays of any depth.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Example: an object with section_type and items but no section_meta reaches here with
        // sectionMeta null and throws missingProperty naming sectionMeta and section_meta.
        return FeedSection(
            sectionType = sectionType ?: throw missingProperty("sectionType",
                "section_type", reader),
            sectionMeta = sectionMeta ?: throw missingProperty("sectionMeta",
                "section_meta", reader),
            items = items ?: throw missingProperty("items", "items", reader),
        )
    }

    override fun toJson(writer: JsonWriter, `value`: FeedSection?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("section_type")
        stringAdapter.toJson(writer, `value`.sectionType)
        writer.name("section_meta")
        feedMetaAdapter.toJson(writer, `value`.sectionMeta)
        writer.name("items")
        itemsAdapter.toJson(writer, `value`.items)
        writer.endObject()
    }
}
