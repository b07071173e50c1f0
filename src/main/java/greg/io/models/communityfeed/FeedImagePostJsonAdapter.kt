/*
 * Maps FeedImagePost to and from a JSON object with the keys sort_index and images. Both fields
 * are required. fromJson throws at once on an explicit null, and after endObject when a key never
 * appeared. images is an OkHttp MultipartBody, so both directions depend on the adapter the Moshi
 * instance supplies for that type, which is looked up once when this adapter is built. toJson
 * always writes sort_index first and then images.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import okhttp3.MultipartBody

class FeedImagePostJsonAdapter(moshi: Moshi) : JsonAdapter<FeedImagePost>() {

    /**
     * Index 0 is sort_index and index 1 is images; these match the cases in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sort_index", "images")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet<Annotation>(), "sortIndex"
    )
    /**
     * The MultipartBody adapter is requested here, so it is resolved when this adapter is
     * constructed, not on the first read.
     */
    private val multipartBodyAdapter: JsonAdapter<MultipartBody> = moshi.adapter(MultipartBody::class.java, emptySet<Annotation>(), "images")

    override fun fromJson(reader: JsonReader): FeedImagePost {
        reader.beginObject()
        var sortIndex: Int? = null
        var images: MultipartBody? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either field throws right away rather than leaving the local
                // null.
                0 -> sortIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortIndex", "sort_index", reader)
                1 -> images = multipartBodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "images", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"sort_index": 2} with no images key throws a missing-property error for
        // images.
        return FeedImagePost(
            sortIndex = sortIndex ?: throw Util.missingProperty("sortIndex", "sort_index", reader),
            images = images ?: throw Util.missingProperty("images", "images", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedImagePost?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sort_index")
        intAdapter.toJson(writer, value_.sortIndex)
        writer.name("images")
        multipartBodyAdapter.toJson(writer, value_.images)
        writer.endObject()
    }

    override fun toString(): String {
        // 35 is the exact length of the result: 20 characters for GeneratedJsonAdapter plus 15 for
        // (FeedImagePost).
        return buildString(35) {
            append("GeneratedJsonAdapter")
            append("(FeedImagePost)")
        }
    }
}
