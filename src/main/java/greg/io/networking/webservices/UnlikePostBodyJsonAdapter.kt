/*
 * Reads and writes an UnlikePostBody as the JSON object {"post_id": "..."}; reading fails if
 * post_id is missing or null and ignores any other key.
 */
package greg.io.networking.webservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnlikePostBodyJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UnlikePostBody>() {
    /**
     * selectName answers 0 for post_id and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("post_id")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "postId")

    override fun fromJson(reader: JsonReader): UnlikePostBody {
        var postId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> postId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("postId", "post_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName consumes the unmatched name that selectName left in place, then
                    // skipValue drops its value, including whole arrays or objects.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after endObject, so the whole object has been consumed before a missing
        // post_id raises an error.
        return UnlikePostBody(
                postId = postId ?: throw Util.missingProperty("postId",
                        "post_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UnlikePostBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("post_id")
        stringAdapter.toJson(writer, value_.postId)
        writer.endObject()
    }

    /**
     * 36 is the exact length of the result: 21 + 14 + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("UnlikePostBody").append(')')
    }
}
