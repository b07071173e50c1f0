/*
 * Converts TagDetails to and from a JSON object with four required string fields. fromJson matches
 * each name to an index through options and reads every value with one shared String adapter. Once
 * the object ends, it throws if any value is null or any key is absent. toJson writes the four
 * names in a fixed order.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TagDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TagDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "display_name",
            "followers_count", "subtitle")

    /**
     * Serves all four fields even though it is labelled hashtagName. Moshi's String adapter reads
     * JSON numbers as text, so a followers_count of 12 becomes the string "12".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "hashtagName")

    override fun fromJson(reader: JsonReader): TagDetails {
        var hashtagName: String? = null
        var displayName: String? = null
        var followersCount: String? = null
        var subtitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value. A JSON null throws at once
                    // instead of waiting for the missing-property check.
                    hashtagName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("hashtagName", "name", reader)
                }
                1 -> {
                    displayName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("displayName", "display_name", reader)
                }
                2 -> {
                    followersCount = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("followersCount", "followers_count", reader)
                }
                3 -> {
                    subtitle = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("subtitle", "subtitle", reader)
                }
            }
        }
        reader.endObject()
        // The checks run in parameter order, so when several keys are absent the error names the
        // first one; for example, name is reported before display_name.
        return TagDetails(
                hashtagName = hashtagName ?: throw Util.missingProperty("hashtagName", "name", reader),
                displayName = displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
                followersCount = followersCount ?: throw Util.missingProperty("followersCount",
                "followers_count", reader),
                subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader)
        )
    }

    /**
     * Throws on null instead of writing it; wrap the adapter with nullSafe() for nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: TagDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.hashtagName)
        writer.name("display_name")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("followers_count")
        stringAdapter.toJson(writer, value_.followersCount)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.endObject()
    }

    /**
     * 32 is 21 plus 10 for TagDetails plus 1.
     */
    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("TagDetails").append(')') }
}
