/*
 * Reads and writes FeedResponse JSON: a cursor string plus a feed array whose elements a list
 * adapter decodes as FeedSection. fromJson collects both keys in any order, skips unknown ones and
 * builds the response only after the object closes, so both keys are required and neither may be
 * null. toJson writes cursor and then feed.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class FeedResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("cursor", "feed")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cursor")

    /**
     * Types.newParameterizedType builds the List<FeedSection> type, so Moshi returns an adapter
     * for the whole array that delegates each element to the adapter it resolves for FeedSection.
     */
    private val feedListAdapter: JsonAdapter<List<FeedSection>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            FeedSection::class.java), emptySet(), "feed")

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("FeedResponse").append(')')
    }


    override fun fromJson(reader: JsonReader): FeedResponse {
        var cursor: String? = null
        var feed: List<FeedSection>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cursor = stringAdapter.fromJson(reader)
                    if (cursor == null) {
                        throw unexpectedNull("cursor", "cursor", reader)
                    }
                }
                1 -> {
                    // An empty array gives an empty list and passes; only a JSON null is rejected.
                    feed = feedListAdapter.fromJson(reader)
                    if (feed == null) {
                        throw unexpectedNull("feed", "feed", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // For {"feed":[]} the loop ends with cursor still null, so construction throws
        // missingProperty for cursor.
        return FeedResponse(
            cursor = cursor ?: throw missingProperty("cursor", "cursor", reader),
            feed = feed ?: throw missingProperty("feed", "feed", reader),
        )
    }

    override fun toJson(writer: JsonWriter, `value`: FeedResponse?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cursor")
        stringAdapter.toJson(writer, `value`.cursor)
        writer.name("feed")
        feedListAdapter.toJson(writer, `value`.feed)
        writer.endObject()
    }
}
