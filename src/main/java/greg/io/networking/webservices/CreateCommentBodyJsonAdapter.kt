/*
 * Converts CreateCommentBody to and from a JSON object keyed body, post_id, mentions and images.
 * Reading collects each known key into a nullable local, whatever the key order. It builds the
 * result only after the object closes, so the required-field checks run once every key has been
 * seen. body and post_id share one String adapter, and each list gets an adapter built for its
 * element type.
 */
package greg.io.networking.webservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import greg.io.models.communityfeed.FeedPostAttachmentImage

class CreateCommentBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateCommentBody>() {
    /**
     * The index of each name here selects the branch in fromJson: body 0, post_id 1, mentions 2,
     * images 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("body", "post_id", "mentions", "images")

    /**
     * Serves both body and post_id. The name argument only labels the lookup, so this one instance
     * handles both keys.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "body")

    private val mentionsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "mentions"
        )

    private val imagesAdapter: JsonAdapter<List<FeedPostAttachmentImage>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FeedPostAttachmentImage::class.java),
            emptySet(),
            "images"
        )

    override fun fromJson(reader: JsonReader): CreateCommentBody {
        var body: String? = null
        var postId: String? = null
        var mentions: List<String>? = null
        var images: List<FeedPostAttachmentImage>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for body throws unexpectedNull at once, naming both the
                // Kotlin property and the JSON key. A missing key is caught later by
                // missingProperty.
                0 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "body",
                    "body",
                    reader
                )
                1 -> postId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "postId",
                    "post_id",
                    reader
                )
                // The lists may be null or absent, and either case leaves the property null.
                2 -> mentions = mentionsAdapter.fromJson(reader)
                3 -> images = imagesAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked here, after endObject. For example, an object holding only a
        // body key ends with postId still null, so missingProperty is thrown for postId/post_id.
        return CreateCommentBody(
            body = body ?: throw Util.missingProperty("body", "body", reader),
            postId = postId ?: throw Util.missingProperty("postId", "post_id", reader),
            mentions = mentions,
            images = images
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateCommentBody?) {
        if (value_ == null) {
            // Null bodies are refused instead of being written as JSON null. Use nullSafe() to
            // allow them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("post_id")
        stringAdapter.toJson(writer, value_.postId)
        // A null list is handed to the list adapter, and the writer's serializeNulls setting
        // decides whether the key appears.
        writer.name("mentions")
        mentionsAdapter.toJson(writer, value_.mentions)
        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)
        writer.endObject()
    }

    /**
     * The capacity 39 is 21 for the prefix, plus 17 for CreateCommentBody, plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        this.append("GeneratedJsonAdapter(")
        this.append("CreateCommentBody")
        this.append(')')
    }
}
