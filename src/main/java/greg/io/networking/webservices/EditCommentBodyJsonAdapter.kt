/*
 * Reads and writes EditCommentBody as a JSON object keyed body, body_updated, mentions and images.
 * No field is required, so a missing or null known key simply leaves that field null, with no
 * missingProperty or unexpectedNull check. Each recognised key is copied into a local, and the
 * object is built after endObject. Writing emits all four names in options order.
 */
package greg.io.networking.webservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import greg.io.models.communityfeed.FeedPostAttachmentImage

class EditCommentBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditCommentBody>() {
    /**
     * The index of each name is its branch in fromJson: body 0, body_updated 1, mentions 2, images
     * 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("body", "body_updated", "mentions", "images")

    /**
     * A nullable String adapter; unlike the create adapters, it accepts a JSON null body.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "body")

    /**
     * The boxed Boolean type lets body_updated be read and written as null.
     */
    private val bodyUpdatedAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "bodyUpdated")

    private val mentionsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "mentions"
        )

    private val imagesAdapter: JsonAdapter<List<FeedPostAttachmentImage>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FeedPostAttachmentImage::class.java),
            emptySet(),
            "images"
        )

    override fun fromJson(reader: JsonReader): EditCommentBody {
        var body: String? = null
        var bodyUpdated: Boolean? = null
        var mentions: List<String>? = null
        var images: List<FeedPostAttachmentImage>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Duplicate keys overwrite earlier ones, so the last value in the object wins.
                0 -> body = stringAdapter.fromJson(reader)
                1 -> bodyUpdated = bodyUpdatedAdapter.fromJson(reader)
                2 -> mentions = mentionsAdapter.fromJson(reader)
                3 -> images = imagesAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an empty JSON object gives an EditCommentBody with all four fields null.
        return EditCommentBody(
            body = body,
            bodyUpdated = bodyUpdated,
            mentions = mentions,
            images = images
        )
    }

    override fun toJson(writer: JsonWriter, value_: EditCommentBody?) {
        // A null body is refused instead of being written as JSON null; nullSafe() is needed for
        // that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All four keys are named even when their values are null. Whether those nulls reach the
        // output depends on the writer's serializeNulls setting.
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("body_updated")
        bodyUpdatedAdapter.toJson(writer, value_.bodyUpdated)
        writer.name("mentions")
        mentionsAdapter.toJson(writer, value_.mentions)
        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)
        writer.endObject()
    }

    /**
     * The capacity 37 is 21 for the prefix, 15 for EditCommentBody and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        this.append("GeneratedJsonAdapter(")
        this.append("EditCommentBody")
        this.append(')')
    }
}
