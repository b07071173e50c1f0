/*
 * Reads and writes an UnlikeCommentBody as a one-key JSON object, {"comment_id": "..."}, where the
 * key is required and must not be null; unknown keys are skipped when reading.
 */
package greg.io.networking.webservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnlikeCommentBodyJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UnlikeCommentBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("comment_id")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "commentId")

    override fun fromJson(reader: JsonReader): UnlikeCommentBody {
        var commentId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails right here, while a missing key is caught only after the loop,
                // so the two cases raise different errors.
                0 -> commentId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("commentId", "comment_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // If comment_id appears twice, the last value read wins because the local is simply
        // reassigned.
        reader.endObject()
        return UnlikeCommentBody(
                commentId = commentId ?: throw Util.missingProperty("commentId",
                        "comment_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UnlikeCommentBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comment_id")
        stringAdapter.toJson(writer, value_.commentId)
        writer.endObject()
    }

    /**
     * 39 matches the result's length: 21 for the prefix, 17 for the name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UnlikeCommentBody").append(')')
    }
}
