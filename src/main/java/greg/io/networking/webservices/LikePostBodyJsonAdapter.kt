/*
 * Maps LikePostBody to and from a JSON object with post_id and is_dislike, reading both values
 * into nullable locals while scanning keys in any order and constructing the body only once the
 * object is closed. Both keys are required and non-null when reading; writing always emits them in
 * the same order through the String and Boolean adapters obtained from Moshi.
 */
package greg.io.networking.webservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LikePostBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LikePostBody>() {
    /**
     * Index 0 is post_id and index 1 is is_dislike, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("post_id", "is_dislike")

    private val postIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "postId")

    private val isDislikeAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isDislike")

    public override fun fromJson(reader: JsonReader): LikePostBody {
        var postId: String? = null
        var isDislike: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> postId = postIdAdapter.fromJson(reader) ?: throw unexpectedNull("postId", "post_id", reader)
                1 -> isDislike = isDislikeAdapter.fromJson(reader) ?: throw unexpectedNull("isDislike", "is_dislike", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Extra keys are skipped, name and value alike, so a payload with more fields
                    // than the body declares still parses.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Either key missing throws here, after the loop, with the JSON name in the message.
        return LikePostBody(
            postId = postId ?: throw missingProperty("postId", "post_id", reader),
            isDislike = isDislike ?: throw missingProperty("isDislike", "is_dislike", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: LikePostBody?) {
        // Only a non-null body can be written; callers needing null output wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("post_id")
        postIdAdapter.toJson(writer, value_.postId)
        writer.name("is_dislike")
        isDislikeAdapter.toJson(writer, value_.isDislike)
        writer.endObject()
    }

    /**
     * Capacity 34 is 21 for the prefix, 12 for the class name and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("LikePostBody").append(')')
    }
}
