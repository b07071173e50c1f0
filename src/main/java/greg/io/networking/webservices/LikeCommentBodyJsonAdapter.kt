/*
 * Converts LikeCommentBody to and from a JSON object with the keys comment_id and is_dislike,
 * handing each value to Moshi's String or Boolean adapter. Reading accepts the keys in any order,
 * collects them in two nullable locals and builds the body only after endObject, so an incomplete
 * object never yields an instance. Writing emits both keys in a fixed order.
 */
package greg.io.networking.webservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LikeCommentBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LikeCommentBody>() {
    /**
     * The positions here must match the when branches in fromJson: selectName returns 0 for
     * comment_id and 1 for is_dislike.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("comment_id", "is_dislike")

    private val commentIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "commentId")

    private val isDislikeAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isDislike")

    public override fun fromJson(reader: JsonReader): LikeCommentBody {
        var commentId: String? = null
        var isDislike: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws at once; a key that appears twice simply
                // overwrites the earlier value.
                0 -> commentId = commentIdAdapter.fromJson(reader) ?: throw unexpectedNull("commentId", "comment_id", reader)
                1 -> isDislike = isDislikeAdapter.fromJson(reader) ?: throw unexpectedNull("isDislike", "is_dislike", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws here, so {"comment_id":"a"} fails on isDislike after
        // the whole object has been read.
        return LikeCommentBody(
            commentId = commentId ?: throw missingProperty("commentId", "comment_id", reader),
            isDislike = isDislike ?: throw missingProperty("isDislike", "is_dislike", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: LikeCommentBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comment_id")
        commentIdAdapter.toJson(writer, value_.commentId)
        writer.name("is_dislike")
        isDislikeAdapter.toJson(writer, value_.isDislike)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact length: 21 for the prefix, 15 for the class name and 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("LikeCommentBody").append(')')
    }
}
